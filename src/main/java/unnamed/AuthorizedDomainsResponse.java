/*
 * Parses a JSON response body into the list of authorized domain strings; parse just delegates to
 * parseError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AuthorizedDomainsResponse implements ResponseParser {
  private static final String TAG = "htd";

  public List authorizedDomains;

  public AuthorizedDomainsResponse() {}

  @Override
  public final void parse(String responseBody) throws ApiResponseException {
    parseError(responseBody);
  }

  public final void parseError(String responseBody) throws ApiResponseException {
    try {
      JSONObject jsonObject = new JSONObject(responseBody);
      // A fresh list is made before reading, so a body without an authorizedDomains array yields
      // an empty list, not null.
      authorizedDomains = new ArrayList();
      JSONArray domains = jsonObject.optJSONArray("authorizedDomains");
      if (domains != null) {
        for (int i = 0; i < domains.length(); i++) {
          authorizedDomains.add(domains.getString(i));
        }
      }
    } catch (JSONException e) {
      // Malformed JSON ends up as the exception built by parseFailure, tagged with TAG and the raw
      // body.
      throw EmulatorConfig.parseFailure(e, TAG, responseBody);
    }
  }

  public AuthorizedDomainsResponse(int i) {}
}
