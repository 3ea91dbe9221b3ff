// Stand-in for the clearcut log options (the account to log under; null: anonymous).
package unnamed;

public final class LogOptions {
  public final String account;

  public LogOptions(String account) {
    this.account = account;
  }
}
