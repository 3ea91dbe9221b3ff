package unnamed;

import com.google.common.base.Optional;

/**
 * One transcript item's part of a text selection: range is the selected span of the item's text
 * (relative to the text's start), valid whether the item's translation is wholly selected too.
 */
public final class ValidationResult {
    public final boolean valid;
    public final Optional range;

    public ValidationResult(boolean valid, Optional range) {
        this.valid = valid;
        this.range = range;
    }
}
