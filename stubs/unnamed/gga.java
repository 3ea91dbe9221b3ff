package unnamed;

/** Stands in for com.google.protobuf.CodedInputStreamReader (obfuscated): p(input) reads a message from input. */
public class gga {

  final gfz input;

  private gga(gfz input) {
    this.input = input;
  }

  public static gga p(gfz input) {
    return new gga(input);
  }
}
