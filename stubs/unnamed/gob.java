// Stand-in for the lazy holder of the Play services Help client: cu() makes it on first use.
package unnamed;

public final class gob {
  private dhc client;

  public synchronized Object cu() {
    if (client == null) {
      client = new dhc();
    }
    return client;
  }
}
