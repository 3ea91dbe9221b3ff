/*
 * Narrows Closeable.close so that closing a trace declares no checked IOException.
 */
package unnamed;

import java.io.Closeable;

public interface ClosableTrace extends Closeable {
    @Override
    void close();
}
