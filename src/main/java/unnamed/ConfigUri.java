package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

import javax.inject.Provider;

/**
 * File storage over Uris, as the app's component builds it (CompositeProvider): the client
 * manager plus two providers of further storage parts. Only "file:" Uris are handled, each
 * resolving to its local file.
 */
public final class ConfigUri {
    public final ClientManager clientManager;
    public final Provider first;
    public final Provider second;

    public ConfigUri(ClientManager clientManager, Provider first, Provider second) {
        this.clientManager = clientManager;
        this.first = first;
        this.second = second;
    }

    /** Resolves uri to its local File; throws InvalidUriException for any other kind of Uri. */
    public Object open(Uri uri, ResolveFileOptions options) throws IOException {
        if (uri == null || !"file".equals(uri.getScheme())) {
            throw new InvalidUriException("Scheme must be 'file'");
        }
        File file = ResponseStoreHolder.toFile(uri);
        if (!options.enabled && !file.exists()) {
            throw new java.io.FileNotFoundException(file.getPath());
        }
        return file;
    }
}
