package unnamed;

/**
 * Base of the named label lists (LabelList) that the custom-sound model lists its labels in. It
 * holds nothing of its own.
 */
public abstract class AbstractLabelCollection {
}
