/*
 * Keeps an AsrEventLogger as its owner for the error listener callback, and onError never returns
 * normally.
 */
package unnamed;

public final class ErrorHandler implements ErrorListener {
    public final AsrEventLogger owner;

    public ErrorHandler(AsrEventLogger owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable error) {
        throw null;
    }
}
