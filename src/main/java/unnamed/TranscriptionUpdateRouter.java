/*
 * Dispatches transcription updates by an integer kind fixed at construction; the kind also decides
 * the target's type. Kinds 2, 4, 5 and 7 feed a hold of an AudioTranscriptionController, and kind
 * 8 feeds a HoldTranscriptionController itself. Kinds 0 and 6 switch the controller's direction to
 * keyboard or sign input and update that session. Kind 3 and the default branch update the
 * listening and introduction sessions, and kind 1 refreshes a MainActivity's preview. A target of
 * the wrong type fails with ClassCastException.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.time.Duration;
import java.util.Objects;

import java.util.List;

public final class TranscriptionUpdateRouter implements TranscriptionListener {
    /**
     * Values 9 and above, and negative values, take the default branch.
     */
    private final int switching_field;
    public final Object target;

    public TranscriptionUpdateRouter(Object target, int kind) {
        this.switching_field = kind;
        this.target = target;
    }

    @Override
    public final void onTranscriptionUpdate(List list, TranscriptUpdateType event) {
        boolean directionChanged;
        switch (this.switching_field) {
            case 0: {
                AudioTranscriptionController controller = (AudioTranscriptionController) this.target;
                PromptState promptState = PromptState.KEYBOARD_INPUT;
                // A non-clear update while another direction is shown takes over. The previous
                // direction's session is cleared if it is not NONE, DIRECTION_1 or DIRECTION_2,
                // and suppressed if it is one of those. onDirectionChange runs only when leaving
                // one of those three. E.g. leaving DIRECTION_2 suppresses its session and runs the
                // callback; leaving SIGN_LANGUAGE clears the sign session and skips the callback.
                if (controller.currentDirection != promptState && event != TranscriptUpdateType.TRANSCRIPT_CLEARED) {
                    TranscriptViewModel previousSession = controller.getSession(controller.currentDirection);
                    if (previousSession != null) {
                        if (controller.currentDirection != PromptState.NONE
                                && controller.currentDirection != PromptState.DIRECTION_1
                                && controller.currentDirection != PromptState.DIRECTION_2) {
                            previousSession.clearTranscript();
                        } else {
                            previousSession.setSuppressed(true);
                        }
                    }
                    if (controller.currentDirection == PromptState.NONE
                            || controller.currentDirection == PromptState.DIRECTION_1
                            || controller.currentDirection == PromptState.DIRECTION_2) {
                        controller.onDirectionChange.run();
                    }
                    controller.currentDirection = promptState;
                    directionChanged = true;
                } else {
                    directionChanged = false;
                }
                controller.textLayout.setMode(promptState);
                controller.keyboardSession.resetState();
                TranscriptStore transcriptStore = controller.transcriptCache;
                // The store is set inactive only for updates that arrive once this direction is
                // already current. The update that switches the direction, and clear updates,
                // leave the store as it is.
                if (transcriptStore != null && !directionChanged && event != TranscriptUpdateType.TRANSCRIPT_CLEARED) {
                    transcriptStore.setActive(false);
                }
                controller.keyboardSession.onTranscriptChanged(list, event, promptState);
                // The sink receives these updates with AudioSource.NONE.
                TranscriptionSink transcriptionSink = controller.callback;
                if (transcriptionSink != null) {
                    transcriptionSink.onSourceTranscription(AudioSource.NONE, list, event);
                }
                break;
            }
            case 1: {
                // Kind 1 acts only on TRANSCRIPT_UPDATED. It refreshes the activity's preview
                // under the transcript lock, and only while the device-default hold is off; a null
                // preview is skipped.
                if (!Objects.equals(event, TranscriptUpdateType.TRANSCRIPT_UPDATED)) {
                    break;
                }
                MainActivity mainActivity = (MainActivity) this.target;
                if (!mainActivity.transcriptionController.isDeviceDefaultActive()) {
                    synchronized (mainActivity.transcriptLock) {
                        TranscriptPreview transcriptPreview = mainActivity.transcriptPreview;
                        if (transcriptPreview == null) {
                            return;
                        }
                        transcriptPreview.refresh();
                        return;
                    }
                }
                break;
            }
            // Kinds 2, 4, 5 and 7 are the first step of the introduction, listening, keyboard and
            // sign chains. They pass the update into that chain's hold, which buffers it or
            // forwards it to the matching second-step router.
            case 2:
                ((AudioTranscriptionController) this.target).introHold.receiveUpdate(list, event);
                return;
            case 3: {
                AudioTranscriptionController controller = (AudioTranscriptionController) this.target;
                // Second step of the listening chain, reached after listeningHold.
                controller.listeningSession.onTranscriptChanged(list, event, PromptState.LISTENING);
                TranscriptionSink transcriptionSink = controller.callback;
                if (transcriptionSink != null) {
                    transcriptionSink.onSourceTranscription(AudioSource.NONE, list, event);
                    return;
                }
                break;
            }
            case 4:
                ((AudioTranscriptionController) this.target).listeningHold.receiveUpdate(list, event);
                return;
            case 5:
                ((AudioTranscriptionController) this.target).mainHold.receiveUpdate(list, event);
                return;
            case 6: {
                AudioTranscriptionController controller = (AudioTranscriptionController) this.target;
                PromptState promptState = PromptState.SIGN_LANGUAGE;
                // The same takeover as kind 0, for sign language input and signSession.
                if (controller.currentDirection != promptState && event != TranscriptUpdateType.TRANSCRIPT_CLEARED) {
                    TranscriptViewModel previousSession = controller.getSession(controller.currentDirection);
                    if (previousSession != null) {
                        if (controller.currentDirection != PromptState.NONE
                                && controller.currentDirection != PromptState.DIRECTION_1
                                && controller.currentDirection != PromptState.DIRECTION_2) {
                            previousSession.clearTranscript();
                        } else {
                            previousSession.setSuppressed(true);
                        }
                    }
                    if (controller.currentDirection == PromptState.NONE
                            || controller.currentDirection == PromptState.DIRECTION_1
                            || controller.currentDirection == PromptState.DIRECTION_2) {
                        controller.onDirectionChange.run();
                    }
                    controller.currentDirection = promptState;
                    directionChanged = true;
                } else {
                    directionChanged = false;
                }
                controller.textLayout.setMode(promptState);
                controller.signSession.resetState();
                TranscriptStore transcriptStore = controller.transcriptCache;
                if (transcriptStore != null && !directionChanged && event != TranscriptUpdateType.TRANSCRIPT_CLEARED) {
                    transcriptStore.setActive(false);
                }
                controller.signSession.onTranscriptChanged(list, event, promptState);
                TranscriptionSink transcriptionSink = controller.callback;
                if (transcriptionSink != null) {
                    transcriptionSink.onSourceTranscription(AudioSource.NONE, list, event);
                    return;
                }
                break;
            }
            case 7:
                ((AudioTranscriptionController) this.target).signHold.receiveUpdate(list, event);
                return;
            // Kind 8 is a source's entry point: the target is that source's hold, whose listener
            // is an AudioSourceTranscriptionListener.
            case 8: {
                Duration duration = AudioTranscriptionController.HOLD_TIMEOUT;
                ((HoldTranscriptionController) this.target).receiveUpdate(list, event);
                return;
            }
            // Handles kind 9, the introduction chain's second step, and any other unknown kind.
            default: {
                AudioTranscriptionController controller = (AudioTranscriptionController) this.target;
                controller.introSession.onTranscriptChanged(list, event, PromptState.INTRODUCTION);
                TranscriptionSink transcriptionSink = controller.callback;
                if (transcriptionSink != null) {
                    transcriptionSink.onSourceTranscription(AudioSource.NONE, list, event);
                    return;
                }
                break;
            }
        }
    }
}
