// Stand-in for an obfuscated AndroidX type that the tree lacks: StateWithMap only stores a
// (non-null) value of it as its key, no caller reads a member.
package unnamed;

public interface agh {}
