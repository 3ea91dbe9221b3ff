/*
 * Observes a LiveData once and detaches itself after the first value, in both branches. Kind 0
 * expects a list of BiasWord on a MainActivity host. It counts bias words of type 1 and 2, reads
 * seven boolean preferences and packs all nine values into a LoggedSettings message. That message
 * goes to AsrEventLogger both as a queued SettingsMessage and through runAction. Any other kind
 * expects a RecordingData on a DolphinFeedbackDialogActivity host. It loads that recording's audio
 * into the feedback toggle button, or disables the button when the value is null.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
import androidx.appcompat.app.AppCompatActivity;

public final class DataChangeObserver implements Observer {
  private final int kind;
  
  /**
   * Kept so onChanged can remove this observer from this same LiveData.
   */
  final LiveData source;

  final AppCompatActivity host;

  public DataChangeObserver(AppCompatActivity host, LiveData source, int kind) {
    this.kind = kind;
    this.source = source;
    this.host = host;
  }

  @Override
  public final void onChanged(Object data) {
    int kind = this.kind;
    // Any non-zero kind takes the feedback branch.
    if (kind != 0) {
      RecordingData inputData = (RecordingData) data;
      AppCompatActivity activity = this.host;
      // A null value means there is no recording, so the button stays disabled; the observer still
      // detaches below.
      if (inputData == null) {
        DolphinFeedbackDialogActivity feedbackActivity = (DolphinFeedbackDialogActivity) activity;
        feedbackActivity.audioToggleButton.setEnabled(false);
      } else {
        byte[] audioBytes = (byte[]) inputData.audioData;
        DolphinFeedbackDialogActivity dialogFeedback = (DolphinFeedbackDialogActivity) activity;
        dialogFeedback.audioToggleButton.setAudio(audioBytes);
        dialogFeedback.audioToggleButton.setEnabled(true);
      }
      // Removing here makes the observer one-shot, so later changes to the LiveData are not
      // delivered.
      this.source.removeObserver(this);
      return;
    }

    List<BiasWord> biasWords = (List<BiasWord>) data;
    Iterator<BiasWord> iterator = biasWords.iterator();

    // Only types 1 and 2 are counted. For types [1, 2, 1, 3] the counts are 2 and 1, and the
    // type-3 word is ignored; an empty list logs two zeros.
    int biasCountOne = 0;
    int biasCountTwo = 0;
    while (iterator.hasNext()) {
      BiasWord biasWord = iterator.next();
      int phraseType = biasWord.biasWordType;

      if (phraseType == 1) {
        biasCountOne++;
      } else if (phraseType == 2) {
        biasCountTwo++;
      }
    }
    AppCompatActivity host = this.host;
    AsrEventLogger asrLogger = AsrEventLogger.getInstance();
    MainActivity activity = (MainActivity) host;
    SharedPreferences prefs = activity.preferences;

    // Each flag is the stored preference under a string-resource key. When nothing is stored it
    // falls back to a boolean resource, so a fresh install logs the resource defaults.
    boolean settingA = prefs.getBoolean(
        activity.getString(2131952923),
        activity.getResources().getBoolean(2131034178)
    );
    boolean settingB = prefs.getBoolean(
        activity.getString(2131952930),
        activity.getResources().getBoolean(2131034183)
    );
    boolean settingC = prefs.getBoolean(
        activity.getString(2131952925),
        activity.getResources().getBoolean(2131034180)
    );
    boolean settingD = prefs.getBoolean(
        activity.getString(2131952953),
        activity.getResources().getBoolean(2131034185)
    );
    boolean settingE = prefs.getBoolean(
        activity.getString(2131952967),
        activity.getResources().getBoolean(2131034188)
    );
    boolean settingF = prefs.getBoolean(
        activity.getString(2131952892),
        activity.getResources().getBoolean(2131034170)
    );
    boolean settingG = prefs.getBoolean(
        activity.getString(2131952862),
        activity.getResources().getBoolean(2131034167)
    );

    // Each field gets its own presence bit in bitField0, doubling from 1 for settingA to 256 for
    // biasCountTwo, so all nine fields end up marked as set.
    ifv builder = LoggedSettings.DEFAULT_INSTANCE.k();
    builder.p();
    LoggedSettings flags = (LoggedSettings) builder.b;
    flags.bitField0 |= 1;
    flags.settingA = settingA;

    builder.p();
    flags = (LoggedSettings) builder.b;
    flags.bitField0 |= 2;
    flags.settingB = settingB;

    builder.p();
    flags = (LoggedSettings) builder.b;
    flags.bitField0 |= 4;
    flags.settingC = settingC;

    builder.p();
    flags = (LoggedSettings) builder.b;
    flags.bitField0 |= 8;
    flags.settingD = settingD;

    builder.p();
    flags = (LoggedSettings) builder.b;
    flags.bitField0 |= 16;
    flags.settingE = settingE;

    builder.p();
    flags = (LoggedSettings) builder.b;
    flags.bitField0 |= 32;
    flags.settingF = settingF;

    builder.p();
    flags = (LoggedSettings) builder.b;
    flags.bitField0 |= 64;
    flags.settingG = settingG;

    builder.p();
    flags = (LoggedSettings) builder.b;
    flags.bitField0 |= 128;
    flags.biasCountOne = biasCountOne;

    builder.p();
    flags = (LoggedSettings) builder.b;
    flags.bitField0 |= 256;
    flags.biasCountTwo = biasCountTwo;

    LoggedSettings featureFlags = (LoggedSettings) builder.m();

    ifv settingsBuilder = SettingsMessage.DEFAULT_INSTANCE.k();

    // The built LoggedSettings goes into the SettingsMessage extensions field, and bitField0 is
    // assigned 0x15 outright rather than OR-ed.
    settingsBuilder.p();
    ((SettingsMessage) settingsBuilder.b).extensions = featureFlags;
    ((SettingsMessage) settingsBuilder.b).bitField0 = 0x15;

    asrLogger.enqueueEvent(settingsBuilder);

    // The same featureFlags object is also passed to runAction, wrapped in an ObjectAction of kind
    // 6.
    asrLogger.runAction(new ObjectAction(featureFlags, 6));

    // Detaching after one logging pass means the settings are logged once per registration, not on
    // every list change.
    this.source.removeObserver(this);
  }
}
