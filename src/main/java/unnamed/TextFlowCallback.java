package unnamed;

/**
 * What ScrollTextFlowController is handed beside its layout and idle task. Nothing in the tree
 * makes a controller or calls back through it, so it declares nothing.
 */
public interface TextFlowCallback {
}
