/*
 * Message for one transcript update: a timestamp, final and partial flags, a start and end time,
 * text, a confidence score and a result Label. dynamicMethod uses the same methodToInvoke dispatch
 * as the other messages, and the static block creates and registers the default instance.
 */
package unnamed;

public final class TranscriptUpdate
extends ProtoBase
implements ProtoMessageOrBuilder {
  public static final TranscriptUpdate defaultInstance;
  public int bitField0_;
  public long timestampMs_;
  public boolean isFinal_;
  public ProtoValue startTime_;
  public ProtoValue endTime_;
  public boolean isPartial_;
  public String text_;
  public float confidence_;
  public Label result_;

  /**
   * Only text_ needs an explicit default. Numbers and flags start at zero or false, and the time
   * and Label fields start at null.
   */
  private TranscriptUpdate() {
    this.text_ = "";
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      default: {
        return null;
      }
      case 3: {
        return new TranscriptUpdate();
      }
      case 4: {
        return new MessageBuilder<TranscriptUpdate>(defaultInstance);
      }
      case 5: {
        return defaultInstance;
      }
      case 2: {
        Object[] objectArray = new Object[]{"", "", "", "", "", "", "", "", ""};
        return new ProtoInfo(defaultInstance, "", objectArray);
      }
      case 6: {
        return TranscriptUpdate.newParser(TranscriptUpdate.class);
      }
    }
  }

  static {
    defaultInstance = new TranscriptUpdate();
    TranscriptUpdate.registerDefaultInstance(TranscriptUpdate.class, defaultInstance);
  }
}
