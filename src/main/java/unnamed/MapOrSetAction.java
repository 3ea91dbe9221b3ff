/*
 * Adapts one of several operations to BiConsumer, chosen by the int passed at construction and
 * applied to the target given with it. Action 0 expects a ConcurrentHashMap, 1 a Set, 2 an
 * AsrEventLogger, and 3 and every other value a LanguagePackRegistry. A target of the wrong type
 * fails with ClassCastException when accept runs.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;
import java.util.function.BiConsumer;

public final class MapOrSetAction implements BiConsumer {
    public final Object target;
    // Selects which operation accept() performs on the target.
    private final int action;

    public MapOrSetAction(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                ((ConcurrentHashMap) this.target).remove(obj, obj2);
                return;
            case 1:
                String str2 = (String) obj;
                String languagePackState2 = ((LanguagePackState) obj2).toString();
                ((Set) this.target).add(languagePackState2);
                return;
            case 2:
                BiasWordType biasWordType = (BiasWordType) obj;
                Integer num = (Integer) obj2;
                // Builds a RangeConfig2 whose end comes from the bias word type's value and whose
                // step comes from the Integer, setting presence bits 1 and 2.
                MessageBuilder createBuilder = RangeConfig2.DEFAULT_INSTANCE.createBuilder();
                int i = biasWordType.value;
                createBuilder.copyOnWrite();
                RangeConfig2 rangeConfig2 = (RangeConfig2) createBuilder.instance;
                rangeConfig2.bitField0_ |= 1;
                rangeConfig2.end = i;
                int intValue = num.intValue();
                createBuilder.copyOnWrite();
                RangeConfig2 rangeConfig22 = (RangeConfig2) createBuilder.instance;
                rangeConfig22.bitField0_ |= 2;
                rangeConfig22.step = intValue;
                RangeConfig2 rangeConfig23 = (RangeConfig2) createBuilder.build();
                MessageBuilder createBuilder2 = SettingsMessage.DEFAULT_INSTANCE.createBuilder();
                createBuilder2.copyOnWrite();
                SettingsMessage settingsMessage = (SettingsMessage) createBuilder2.instance;
                rangeConfig23.getClass();
                settingsMessage.extensions = rangeConfig23;
                // The range goes into SettingsMessage.extensions with bitField0 set to 26, and the
                // still-unbuilt builder is handed to enqueueEvent.
                settingsMessage.bitField0 = 26;
                ((AsrEventLogger) this.target).enqueueEvent(createBuilder2);
                return;
            case 3:
                String str3 = (String) obj;
                LanguagePackState languagePackState3 = (LanguagePackState) obj2;
                ((LanguagePackRegistry) this.target).languagePacks.replace(str3, languagePackState3);
                return;
            default:
                String str = (String) obj;
                LanguagePackState languagePackState = (LanguagePackState) obj2;
                ((LanguagePackRegistry) this.target).languagePacks.putIfAbsent(str, languagePackState);
                return;
        }
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }
}
