/*
 * Dependencies for a sound event controller: the required context, audio engine, fragment manager,
 * recycler view and factory are final, while the detector, footer labels, logger and event map
 * stay public and replaceable.
 */
package unnamed;

import android.content.Context;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;

import java.time.Duration;

import java.util.Map;
import java.util.Set;
import androidx.fragment.app.FragmentManager;

public final class SoundEventControllerParams {
    public final Context context;
    public final ScribeAudioEngine audioEngine;
    public final FragmentManager fragmentManager;
    public final SoundEventRecyclerView recyclerView;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public Map soundEventMap;
    public SoundDetector detector;
    public Set footerLabels;
    public SoundEventLogger logger;
    public final SoundEventFactory soundEventFactory;

    public SoundEventControllerParams(Context context, ScribeAudioEngine scribeAudioEngine, FragmentManager fragmentManager, SoundEventRecyclerView soundEventRecyclerView, SoundEventFactory soundEventFactory) {
        SoundDetectorConfig config = new SoundDetectorConfig();
        // Each params object builds its own detector from a config with a zero duration.
        config.duration = Duration.ZERO;
        detector = new SoundDetector(config);
        // Holds a reference to evh.a itself, not a copy.
        footerLabels = evh.a;
        logger = new DefaultSoundEventLogger();
        this.context = context;
        audioEngine = scribeAudioEngine;
        this.fragmentManager = fragmentManager;
        recyclerView = soundEventRecyclerView;
        this.soundEventFactory = soundEventFactory;
    }
}
