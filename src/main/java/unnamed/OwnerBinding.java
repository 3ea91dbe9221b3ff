/*
 * Holds the AppComponent passed to its constructor and exposes it as owner.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponent;

public final class OwnerBinding implements GeneratedComponent  {
  public final AppComponent owner;

  public OwnerBinding() {
    throw null;
  }

  public OwnerBinding(AppComponent owner) {
    this.owner = owner;
  }
}
