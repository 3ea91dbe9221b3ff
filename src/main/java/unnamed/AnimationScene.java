package unnamed;

/** A scene an animated change starts or ends in. */
public interface AnimationScene {}
