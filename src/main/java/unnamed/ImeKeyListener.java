package unnamed;

/**
 * Set on a TypebackEditText as its imeListener (SignboardController is the one implementation):
 * while one is set, TypeBackInputConnection consumes the IME's private commands and hands them to
 * it. Callers reach the controller itself, so nothing is declared here.
 */
public interface ImeKeyListener {
}
