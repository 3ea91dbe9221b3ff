/*
 * Pulls the human-readable message out of an error response body and stores it in errorMessage for
 * the caller.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorResponseParser implements ResponseParser {
  private static final String TAG = "hsx";
  public String errorMessage;

  public ErrorResponseParser() {}

  /** {@inheritDoc} */
  @Override
  public final void parse(String responseBody) throws ApiResponseException {
    parseError(responseBody);
  }

  /** Parses the provided {@code String} to an error and saves the error message. */
  public final void parseError(String responseBody) throws ApiResponseException {
    try {
      JSONObject response = new JSONObject(responseBody);
      // getString returns a nested object as its JSON text, so this works whether error is an
      // object or a string holding JSON; a body of {"error":{"code":400,"message":"X"}} yields
      // errorMessage "X".
      String errorJsonString = response.getString("error");
      JSONObject errorJsonObject = new JSONObject(errorJsonString);
      // The error code is read but not used.
      errorJsonObject.getInt("code");
      errorMessage = errorJsonObject.getString("message");
    } catch (JSONException | NullPointerException e) {
      // Any missing field or bad JSON is logged with the full body and rethrown as
      // ApiResponseException.
      Log.e(TAG,
          "Failed to parse error for string [" + responseBody + "] with exception: "
              + e.getMessage());
      throw new ApiResponseException(TableInfoFormatter.wrap(responseBody, "Failed to parse error for string [", "]"), e);
    }
  }

  public ErrorResponseParser(int i) {}
}
