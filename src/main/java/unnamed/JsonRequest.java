package unnamed;

import org.json.JSONException;

/** A request body that is sent as JSON (IdTokenRequest, RefreshTokenRequest). */
public interface JsonRequest {
  String toJson() throws JSONException;
}
