package unnamed;

/** A view whose text follows the text size setting (ScribeOverlayView). */
public interface TextDisplay {
  /** Applies a text scale (ScaleConfig.getScaledSize). */
  void setTextOffset(float size);
}
