// Stand-in for an obfuscated AndroidX state type that the tree lacks: the state classes here
// (EmptyState, SimpleState, PairState, ItemsState, MapState) only implement it, no caller reads a member.
package unnamed;

public interface agb {}
