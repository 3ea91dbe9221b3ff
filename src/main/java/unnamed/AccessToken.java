/*
 * Holds an access token string with an expiration time in epoch milliseconds and a list of granted
 * scopes, and compares, hashes and prints tokens by all three values. The one constructor sets the
 * expiration to null and the scopes to an empty list, so two tokens built from equal strings are
 * equal and hash alike.
 */
package unnamed;

import java.util.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

/** Simple representation of an access token. */
public final class AccessToken implements Serializable {

  /**
   * Pins the serialization identity, so Java serialization does not derive one from the class
   * shape.
   */
  private static final long serialVersionUID = -8514239465808977353L;

  /** Access token data. */
  public final String tokenValue;

  /** Expiration time in milliseconds from epoch time. */
  public final Long expirationTimeMillis;

  /** The granted scopes for the access token. */
  private final List<String> scopes;

  public AccessToken(String tokenValue) {
    this.tokenValue = tokenValue;
    this.expirationTimeMillis = null;
    scopes = new ArrayList<>();
  }

  @Override
  public boolean equals(Object o) {
    // instanceof is false for null, so equals(null) returns false without a separate check.
    if (!(o instanceof AccessToken)) {
      return false;
    }
    AccessToken that = (AccessToken) o;
    return Objects.equals(this.tokenValue, that.tokenValue)
        && Objects.equals(this.expirationTimeMillis, that.expirationTimeMillis)
        && Objects.equals(this.scopes, that.scopes);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, which keeps equal tokens at equal hash
    // codes.
    return Objects.hash(tokenValue, expirationTimeMillis, scopes);
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
    helper.add("tokenValue", tokenValue);
    helper.add("expirationTimeMillis", expirationTimeMillis);
    helper.add("scopes", scopes);
    return helper.toString();
  }
}
