/*
 * Sends a ping off the calling thread: run appends each params entry as a query parameter to a
 * fixed gen_204 URL and passes the result to ClientConnector.sendRequest.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

final class AdsPingThread extends Thread {

    final Map params;

    public AdsPingThread(Map map) {
        this.params = map;
    }

    @Override
    public final void run() {
        Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        Map map = this.params;
        for (String str : (Set<String>) map.keySet()) {
            // Keys and values must be Strings, or the casts here throw ClassCastException.
            builder.appendQueryParameter(str, (String) map.get(str));
        }
        ClientConnector.sendRequest(builder.build().toString());
    }
}
