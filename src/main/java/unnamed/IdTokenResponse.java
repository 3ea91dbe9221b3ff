/*
 * Reads the token fields of a JSON response body into idToken, refreshToken and expiresIn, passing
 * each string through StringChecks.nullIfEmpty.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response holding the ID token, the refresh token and the token's lifetime.
 */
public final class IdTokenResponse implements ResponseParser {

  private static final String TAG = "htg";

  public String idToken;

  public String refreshToken;

  public long expiresIn;

  public IdTokenResponse() {}

  /** {@inheritDoc} */
  @Override
  public final void parse(String responseBody) throws ApiResponseException {
    try {
      JSONObject jsonObject = new JSONObject(responseBody);

      this.idToken = StringChecks.nullIfEmpty(jsonObject.optString("idToken", null));
      String displayName = StringChecks.nullIfEmpty(jsonObject.optString("displayName", null));
      String email = StringChecks.nullIfEmpty(jsonObject.optString("email", null));
      this.refreshToken = StringChecks.nullIfEmpty(jsonObject.optString("refreshToken", null));
      // An absent expiresIn gives 0; a numeric string such as "3600" is coerced to 3600 by
      // optLong.
      this.expiresIn = jsonObject.optLong("expiresIn", 0L);
    } catch (JSONException | NullPointerException e) {
      // Bad JSON is rethrown as the exception parseFailure builds from TAG and the raw body.
      throw EmulatorConfig.parseFailure(e, TAG, responseBody);
    }
  }

  public IdTokenResponse(int i) {}
}
