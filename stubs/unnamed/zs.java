// Stand-in for an obfuscated AndroidX type that the tree lacks: SingleValueState only stores a
// value of it, no caller reads a member.
package unnamed;

public interface zs {}
