/*
 * OAuth grant types whose toString gives the wire value, so REFRESH_TOKEN prints as refresh_token.
 */
package unnamed;

public enum GrantType {
  REFRESH_TOKEN("refresh_token"),
  AUTHORIZATION_CODE("authorization_code");

  public final String value;

  GrantType(String value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return this.value;
  }
}
