// Stand-in for the generated Phenotype flag-holder code: the flags of one feature, each made once
// by id from the package's factory. Values are the defaults given (see ConfigFlag).
package unnamed;

public final class FlagGroup {
  private final FlagFactory factory;
  private final ConfigFlag[] flags;

  public FlagGroup(FlagFactory factory, int size) {
    this.factory = factory;
    this.flags = new ConfigFlag[size];
  }

  public synchronized ConfigFlag booleanFlag(int id, String name, boolean defaultValue) {
    if (flags[id] == null) {
      flags[id] = factory.booleanFlag(name, defaultValue);
    }
    return flags[id];
  }

  public synchronized ConfigFlag stringFlag(int id, String name, String defaultValue) {
    if (flags[id] == null) {
      flags[id] = factory.stringFlag(name, defaultValue);
    }
    return flags[id];
  }

  public synchronized ConfigFlag longFlag(int id, String name, long defaultValue) {
    if (flags[id] == null) {
      flags[id] = factory.longFlag(name, defaultValue);
    }
    return flags[id];
  }
}
