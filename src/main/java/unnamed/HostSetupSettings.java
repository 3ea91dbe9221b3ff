package unnamed;

/** The host set-up page's choice of keeping the previous session's key (not offered: off). */
public final class HostSetupSettings {
  public boolean enabled;
}
