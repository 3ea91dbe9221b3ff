/*
 * Makes the recognizer intent and the result listener for one recognition request.
 */
package unnamed;

import android.content.Intent;

public interface RecognizerFactory {
   Intent createIntent(RecognitionRequest session);

   SodaRecognitionListener createListener(RecognitionRequest session);
}
