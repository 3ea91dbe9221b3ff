/*
 * Turns a dot-separated token string into a CrossProcessLock holding that string and its claims
 * map. The second segment is base64url-decoded, read as UTF-8 and parsed by TokenClaimsParser.
 * Decode and parse failures are logged and produce an empty map instead of an exception.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.common.base.Splitter;

public final class GetTokenResultFactory {
    private static final TaggedLogger logger = new TaggedLogger("GetTokenResultFactory");

    public static CrossProcessLock parse(String str) {
        Map<String, Object> map;
        try {
            TaggedLogger taggedLogger = TokenClaimsParser.logger;
            ClientConnector.checkNotEmpty(str);
            List<String> split = Splitter.on('.').splitToList(str);
            // A token with no dot, such as "abc", splits into one segment and gets an empty claims
            // map.
            if (split.size() < 2) {
                TokenClaimsParser.logger.logError("Invalid idToken ".concat(String.valueOf(str)));
                map = new HashMap<>();
            } else {
                String encodedClaims = split.get(1);
                // 11 = URL_SAFE | NO_WRAP | NO_PADDING
                Map<String, Object> parseClaims;
                try {
                    parseClaims = TokenClaimsParser.parseClaims(new String(encodedClaims == null ? null : Base64.decode(encodedClaims, 11), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    logger.logError("Error decoding token claims: ".concat(String.valueOf(e.getMessage())));
                    parseClaims = null;
                }
                // A null from a decode failure or from the parser falls back to an empty map, so
                // the returned object never holds null claims.
                map = parseClaims == null ? new HashMap<>() : parseClaims;
            }
        } catch (ClaimsParseException e) {
            logger.logErrorWithThrowable("Error parsing token claims", e);
            map = new HashMap<>();
        }
        return new CrossProcessLock(str, map);
    }
}
