package unnamed;

import java.io.IOException;

/** A storage Uri of a form that can't be handled (wrong scheme, a query or an authority). */
public final class InvalidUriException extends IOException {
    public InvalidUriException(String message) {
        super(message);
    }
}
