package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Request for secure token. */
public final class RefreshTokenRequest implements JsonRequest {
  private final String refreshToken;
  private final String grantType;

  public RefreshTokenRequest(String refreshToken) {
    // The grant type is always "refresh_token" for this request.
    this.grantType = GrantType.REFRESH_TOKEN.toString();
    ClientConnector.requireNonEmpty(refreshToken);
    this.refreshToken = refreshToken;
  }

  /**
   * Convert the payload to Json string.
   *
   * @return the Json string of the payload.
   * @throws JSONException if the payload can not to converted to Json String.
   */
  @Override
  public final String toJson() throws JSONException {
    JSONObject json = new JSONObject();
    // Produces, for example, {"grantType":"refresh_token","refreshToken":"abc"}; the key names are
    // what the token endpoint reads.
    json.put("grantType", grantType);
    json.put("refreshToken", refreshToken);

    return json.toString();
  }
}
