package unnamed;

import java.io.File;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * ServiceBinder's tests when a custom sound is removed: kind 1 a label config of that name, kind 3
 * an entry whose config has that name, kind 4 a pending binary model of the label key (an
 * Optional), kind 6 the saved label file of a config (CustomSoundsModelUpdateUtils names it).
 */
public final class CustomSoundPredicate implements Predicate {
    private final int kind;
    public final Object operand;

    public CustomSoundPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 1:
                return ((ScribeConfigMessage) value).labelName.equals(operand);
            case 3:
                return ((ScribeConfigMessage) ((Map.Entry) value).getValue()).labelName.equals(operand);
            case 4: {
                ModelUpdate model = (ModelUpdate) value;
                BinaryModelUpdate update = model.updateCase == 1
                        ? (BinaryModelUpdate) model.update : BinaryModelUpdate.DEFAULT_INSTANCE;
                return ((Optional) operand).get().equals(update.label);
            }
            default:
                return new File((String) value).getName()
                        .equals("CUSTOM_SOUND_LABEL_" + ((ScribeConfigMessage) operand).labelName);
        }
    }
}
