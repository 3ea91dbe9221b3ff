/*
 * A single Consumer class whose kind picks the action. Kind 0 turns a recording record into a chip
 * item, 1 runs the stored SQL update, 2 toggles a settings preference from an Optional, and 3
 * copies one threshold into a map builder. Any other kind saves a custom sound recording. The
 * constructor used fixes what target and payload hold, and accept casts them for the chosen kind,
 * so a kind paired with the wrong constructor fails with a ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import java.util.Optional;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableMap;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TaggedConsumer2 implements Consumer {
    private final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The preference goes to target and the fragment to payload, as kind 2 expects.
     */
    public TaggedConsumer2(ScribeSettingsFragment fragment, Preference preference, int category) {
        this.kind = category;
        this.payload = fragment;
        this.target = preference;
    }

    public TaggedConsumer2(SupportSQLiteDatabase settingsAggregate, int category) {
        this.kind = category;
        this.target = settingsAggregate;
        // The payload is fixed SQL with two placeholders, which kind 1 fills.
        this.payload = "UPDATE sound_alert SET sound_label_id = ? WHERE name = ? AND sound_label_id = 'UNKNOWN'";
    }

    public TaggedConsumer2(Object dataStorage, Object source, int category) {
        this.kind = category;
        this.target = dataStorage;
        this.payload = source;
    }

    @Override
    public final void accept(Object message) {
        switch (this.kind) {
            case 0:
                RecordingData data = (RecordingData) message;
                Object value = data.duration;
                // The record's duration field is read as a SoundCategory; for custom sounds, the
                // matching visible chips also run through a consumer before the item is added.
                if (((SoundCategory) value).equals(SoundCategory.CUSTOM_SOUNDS)) {
                    ((SoundChipViewModel) this.target).visibleChips.stream()
                            .filter(new SwitchablePredicate(data, 1))
                            .forEach(new SwitchingConsumer(data, 14));
                }
                ((List) this.payload).add(new SoundEventItem(((SoundChipViewModel) this.target).appContext, data));
                return;
            case 1:
                String[] args = new String[2];
                ScribeConfigMessage config = (ScribeConfigMessage) message;
                // The first value binds to sound_label_id and the second to name, so the row named
                // by the summary gets the label only if its label is still 'UNKNOWN'.
                args[0] = config.labelName;
                args[1] = config.summary;
                ((SupportSQLiteDatabase) this.target).execSQL((String) this.payload, args);
                return;
            case 2:
                Optional opt = (Optional) message;
                Object fragment = this.payload;
                // A detached fragment is left untouched.
                if (((Fragment) fragment).isDetached()) {
                    return;
                }
                Object pref = this.target;
                // A present value shows the preference and an absent one hides it; either way, the
                // Optional is kept as the fragment's pending action.
                boolean active = opt.isPresent();
                ((Preference) pref).setVisible(active);
                ((ScribeSettingsFragment) fragment).pendingAction = opt;
                return;
            case 3:
                String name = (String) message;
                // The name must be a key of the payload map, because a missing key gives null and
                // the Guava builder rejects null values.
                Float threshold = (Float) ((ImmutableMap) this.payload).get(name);
                ((ImmutableMap.Builder) this.target).put(name, threshold);
                return;
        }
        // Any kind other than 0 to 3 ends up here.
        DetectionEvent writer = (DetectionEvent) message;
        Object target = this.target;
        Object source = this.payload;
        try {
            // try-with-resources closes the file before the in-memory map and the preferences are
            // updated.
            try (FileOutputStream out = new FileOutputStream(((CustomSoundsDataStorage) target).getFilePath(((SoundModelSource) source).getName()))) {
                writer.writeTo(out);
            }
            CustomSoundRecording recording = new CustomSoundRecording(
                    ((CustomSoundsDataStorage) target).context,
                    ((SoundModelSource) source).getName(),
                    writer);
            Map<String, SoundModelSource> recordings = ((CustomSoundsDataStorage) target).soundMap;
            String key = ((SoundModelSource) source).getName();
            // put replaces any earlier recording with the same name.
            recordings.put(key, recording);
            // The stored set is copied into a new one, because the set returned by
            // SharedPreferences must not be modified.
            Set<String> names = new HashSet<>();
            SharedPreferences prefs = ((CustomSoundsDataStorage) target).prefs;
            String pref = ((CustomSoundsDataStorage) target).getPrefsKey();
            Set<String> existing = prefs.getStringSet(pref, ImmutableSet.of());
            names.addAll(existing);
            String added = ((SoundModelSource) source).getName();
            names.add(added);
            // commit writes synchronously, so the name is persisted before the pending callback is
            // told.
            prefs.edit().putStringSet(((CustomSoundsDataStorage) target).getPrefsKey(), names).commit();
            if (((CustomSoundsDataStorage) target).pendingUpdate.isPresent()) {
                ((Consumer) ((CustomSoundsDataStorage) target).pendingUpdate.get()).accept(recording);
            }
        } catch (IOException e) {
            // A failed write skips the map, preference and callback updates.
            CustomSoundsDataStorage.LOGGER.atWarning().withCause(e).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDataStorage", "accept", 103, "CustomSoundsDataStorage.java").log("Failed to save recording data.");
        }
    }

    public final Consumer andThen(Consumer consumer) {
        int i = this.kind;
        // Every kind gives the default andThen: a consumer that runs this one and then the given
        // one.
        switch (i) {
            case 0: return Consumer.super.andThen(consumer);
            case 1: return Consumer.super.andThen(consumer);
            case 2: return Consumer.super.andThen(consumer);
            case 3: return Consumer.super.andThen(consumer);
            default: return Consumer.super.andThen(consumer);
        }
    }
}
