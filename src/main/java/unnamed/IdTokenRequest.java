package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request body holding an ID token, or a tenant ID for types other than 0 and 1.
 */
public final class IdTokenRequest implements JsonRequest {
  private final String token;
  private final int type;

  public IdTokenRequest(String idToken, int i, byte[] ignored) {
    this.type = i;
    ClientConnector.requireNonEmpty(idToken);
    this.token = idToken;
  }

  public IdTokenRequest(String idToken, int i) {
    this.type = i;
    ClientConnector.requireNonEmpty(idToken);
    this.token = idToken;
  }

  /** Same as the other constructors, but the token may be empty or null. */
  public IdTokenRequest(String idToken, int i, char[] ignored) {
    this.type = i;
    this.token = idToken;
  }

  /**
   * Convert the payload to JSON string.
   *
   * @return the JSON string of the payload.
   * @throws JSONException if the payload can not to converted to JSON String.
   *
   */
  @Override
  public final String toJson() throws JSONException {
    // Types 0 and 1 send the same body. Any other type sends the token as "tenantId", only when
    // non-null, plus a fixed client type. For example, type 2 with a null token gives
    // {"clientType":"CLIENT_TYPE_ANDROID"}.
    switch (this.type) {
      case 0:
        JSONObject json = new JSONObject();
        json.put("idToken", this.token);
        return json.toString();
      case 1:
        JSONObject json2 = new JSONObject();
        json2.put("idToken", this.token);
        return json2.toString();

      default:
      JSONObject json3 = new JSONObject();
      String str = this.token;
      if (str != null) {
        json3.put("tenantId", str);
      }
      json3.put("clientType", "CLIENT_TYPE_ANDROID");
      return json3.toString();
    }
  }
}
