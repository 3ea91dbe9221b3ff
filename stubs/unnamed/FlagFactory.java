// Stand-in for Phenotype's flag factory (PhenotypeFlag.Factory and the generated flag-holder
// code): makes the flags of one config package. A factory made from another with a size is a
// flag group, whose flags are made once per id. Values are the defaults given (see ConfigFlag).
package unnamed;

import java.util.Set;
import java.util.function.Function;

public final class FlagFactory {
  public final String packageName;
  public final FlagConfig config;
  private final ConfigFlag[] group;

  public FlagFactory(String packageName, FlagConfig config) {
    this.packageName = packageName;
    this.config = config;
    this.group = null;
  }

  /** A group of size flags of the parent's package, made once each by id. */
  public FlagFactory(FlagFactory parent, int size) {
    this.packageName = parent.packageName;
    this.config = parent.config;
    this.group = new ConfigFlag[size];
  }

  public ConfigFlag booleanFlag(String name, boolean defaultValue) {
    return ConfigFlag.of(packageName, name, defaultValue);
  }

  public ConfigFlag stringFlag(String name, String defaultValue) {
    return ConfigFlag.of(packageName, name, defaultValue);
  }

  public ConfigFlag longFlag(String name, long defaultValue) {
    return ConfigFlag.of(packageName, name, defaultValue);
  }

  public ConfigFlag protoFlag(String name, Function<byte[], ?> parser, String base64Default) {
    return ConfigFlag.ofProto(packageName, name, parser, base64Default);
  }

  public ConfigFlag booleanFlag(int id, String name, boolean defaultValue) {
    return grouped(id, () -> booleanFlag(name, defaultValue));
  }

  public ConfigFlag protoFlag(
      int id, String name, Function<byte[], ?> parser, String base64Default) {
    return grouped(id, () -> ConfigFlag.ofProto(packageName, name, parser, base64Default));
  }

  private synchronized ConfigFlag grouped(int id, java.util.function.Supplier<ConfigFlag> make) {
    if (group[id] == null) {
      group[id] = make.get();
    }
    return group[id];
  }

  public static ConfigFlag createBooleanFlag(
      String name,
      boolean defaultValue,
      String packageName,
      Set<String> logSources,
      boolean stickyAccount,
      boolean directBoot) {
    return ConfigFlag.of(packageName, name, defaultValue);
  }

  public static ConfigFlag createStringFlag(
      String name,
      String defaultValue,
      String packageName,
      Set<String> logSources,
      boolean stickyAccount,
      boolean directBoot) {
    return ConfigFlag.of(packageName, name, defaultValue);
  }

  public static ConfigFlag createLongFlag(
      String name,
      long defaultValue,
      String packageName,
      Set<String> logSources,
      boolean stickyAccount,
      boolean directBoot) {
    return ConfigFlag.of(packageName, name, defaultValue);
  }

  public static ConfigFlag createProtoFlag(
      String name,
      Function<byte[], ?> parser,
      String base64Default,
      String packageName,
      Set<String> logSources,
      boolean stickyAccount,
      boolean directBoot) {
    return ConfigFlag.ofProto(packageName, name, parser, base64Default);
  }
}
