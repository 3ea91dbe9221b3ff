/*
 * Names the prompt states a TranscriptItem can hold; new items start at NONE.
 */
package unnamed;

public enum PromptState {
    NONE,
    DIRECTION_1,
    DIRECTION_2,
    SIGN_LANGUAGE,
    KEYBOARD_INPUT,
    INTRODUCTION,
    LISTENING,
}
