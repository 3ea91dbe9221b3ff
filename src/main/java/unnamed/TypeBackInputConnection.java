/*
 * Wraps the edit text's InputConnection to handle private commands from the input method. Whenever
 * the edit text has an imeListener, the command is consumed and never reaches the wrapped
 * connection. Only with the haptic flag on and the default keyboard in use does the listener, cast
 * to SignboardController, act on it. SIGNBOARD_ENABLED records typing and may ask the keyboard to
 * open the signboard. SIGNBOARD_STATE starts or ends a session, resetting the counters that
 * CommitClickListener accumulates or logging them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypebackEditText;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.Optional;
import androidx.lifecycle.MutableLiveData;

public final class TypeBackInputConnection extends InputConnectionWrapper {
    final TypebackEditText editText;

    public TypeBackInputConnection(TypebackEditText editText, InputConnection connection) {
        // true makes the wrapper mutable, so setTarget can later replace the wrapped connection.
        super(connection, true);
        this.editText = editText;
    }

    @Override
    public final boolean performPrivateCommand(String action, Bundle data) {
        ImeKeyListener imeListener = this.editText.imeListener;
        if (imeListener != null) {
            if (FeatureFlags.isHapticFlagEnabled()) {
                // The listener is cast directly, so imeListener must be a SignboardController
                // here.
                SignboardController controller = (SignboardController) imeListener;
                Context context = controller.context;
                if (ScribeUtils.isDefaultKeyboard(context)) {
                    if (Objects.equals(action, "SIGNBOARD_ENABLED")) {
                        MutableLiveData isTyping = controller.isTyping;
                        isTyping.setValue(data.getBoolean("SIGNBOARD_ENABLED", false));
                        // OPEN_SIGNBOARD goes back to the keyboard only when signing is already
                        // on, typing is now true and the keyboard is visible. Both LiveData values
                        // are unboxed, so each must hold a non-null Boolean.
                        if (((Boolean) controller.isSigning.getValue()).booleanValue()) {
                            if (((Boolean) isTyping.getValue()).booleanValue()) {
                                if (controller.isKeyboardVisible()) {
                                    controller.inputMethodManager.sendAppPrivateCommand(controller.editText, "OPEN_SIGNBOARD", new Bundle());
                                    return true;
                                }
                            }
                        }
                    }
                    // A SIGNBOARD_ENABLED command that did not open the signboard fails this check
                    // and ends at the outer return true.
                    if (Objects.equals(action, "SIGNBOARD_STATE")) {
                        boolean isActive = data.getBoolean("SIGNBOARD_STATE", false);
                        // An active state starts a fresh session. The async trace section opens
                        // only when no session was running, and all counters reset to zero with
                        // the resume timer starting at the same instant as the session.
                        if (isActive) {
                            ErrorTypes.resetErrors(context);
                            if (controller.sessionStart.isEmpty()) {
                                Trace.beginAsyncSection("LT.SignboardActive", 0);
                            }
                            Instant now = Instant.now();
                            controller.sessionStart = Optional.of(now);
                            // With the dual-display source active, a new segment starts and
                            // earlier segment durations are dropped.
                            if (controller.inputSource.isActive()) {
                                controller.segmentStart = Optional.of(now);
                                controller.segmentDurations.clear();
                            }
                            controller.wordCount = 0;
                            controller.signSpanCount = 0;
                            controller.speechDuration = Duration.ZERO;
                            controller.pausedDuration = Duration.ZERO;
                            controller.resumeStart = Optional.of(now);
                            controller.pauseStart = Optional.empty();
                        } else {
                            // An inactive state logs the session only if one had started, then
                            // turns signing off.
                            if (controller.sessionStart.isPresent()) {
                                controller.logSignboardSession();
                            }
                            controller.isSigning.setValue(Boolean.FALSE);
                        }
                        // hasFocus mirrors the signboard state; CommitClickListener counts words
                        // only while it is TRUE.
                        controller.hasFocus.setValue(isActive);
                        return true;
                    }
                }
            }
            return true;
        }
        // Without an imeListener the command goes to the wrapped connection.
        return super.performPrivateCommand(action, data);
    }
}
