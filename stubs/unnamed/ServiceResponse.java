// Stand-in for the result of Google Play services' usage-reporting opt-in request: value holds the
// OptInResponse.
package unnamed;

public final class ServiceResponse {
  public final Object value;

  public ServiceResponse(Object value) {
    this.value = value;
  }
}
