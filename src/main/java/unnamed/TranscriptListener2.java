/*
 * Callback contract for partial or final text, transcript lists and the expected language.
 */
package unnamed;

import java.util.List;

public interface TranscriptListener2 {
  void onTextChanged(String text, boolean isFinal);

  void onTranscriptsUpdated(List transcriptions);

  String getLanguage();
}
