package unnamed;

/** What an animated change moves, at its start or its end. */
public interface AnimationTarget {}
