package unnamed;

/** A controller of a part of the main screen's views (the type-back box is one). */
public interface ViewController {
}
