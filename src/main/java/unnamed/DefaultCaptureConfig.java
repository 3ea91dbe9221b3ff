/*
 * Holds one shared jzq, built from 0 and jzt.a, for reuse.
 */
package unnamed;

public final class DefaultCaptureConfig {
	public static final jzq DEFAULT = new jzq(0, jzt.a);
}
