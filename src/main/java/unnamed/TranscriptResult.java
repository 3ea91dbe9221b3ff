/*
 * Message holding a start and end time, a language, a list of words, a segment Label and a
 * summary, built on ProtoBase. dynamicMethod returns, by methodToInvoke, a new empty instance (4),
 * a builder (5), the default instance (6), the field table (3) or a parser (7).
 */
package unnamed;

public final class TranscriptResult
extends ProtoBase
implements ProtoMessageOrBuilder {
  public static final TranscriptResult defaultInstance;
  public int bitField0_;
  public ProtoValue startTime_;
  public ProtoValue endTime_;
  public String language_;
  public ProtoList words_;
  public Label segment_;
  public String summary_;

  private TranscriptResult() {
    this.language_ = "";
    this.words_ = ProtoLists.EMPTY;
    this.summary_ = "";
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object arg0) {
    switch (methodToInvoke - 1) {
      default: {
        return null;
      }
      case 3: {
        return new TranscriptResult();
      }
      case 4: {
        return new MessageBuilder<TranscriptResult>(defaultInstance);
      }
      case 5: {
        return defaultInstance;
      }
      case 2: {
        // The field table names TranscriptUpdate.class as a nested message type.
        Object[] objectArray = new Object[]{"", "", "", "", TranscriptUpdate.class, "", "", ""};
        return new ProtoInfo(defaultInstance, "", objectArray);
      }
      case 6: {
        return TranscriptResult.newParser(TranscriptResult.class);
      }
    }
  }

  /**
   * Call this before changing words_. The shared ProtoLists.EMPTY default is replaced by a mutable
   * copy, and a list that is already modifiable is left as it is.
   */
  public final void ensureMutableWords() {
    ProtoList protoList = this.words_;
    if (!protoList.isModifiable()) {
      this.words_ = ProtoBase.mutableCopy(protoList);
    }
  }

  static {
    defaultInstance = new TranscriptResult();
    TranscriptResult.registerDefaultInstance(TranscriptResult.class, defaultInstance);
  }
}
