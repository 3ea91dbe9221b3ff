/*
 * Gathers what a SoundEventController reads when it is built. The constructor sets defaults for
 * sizing, hiddenSounds and layoutProvider, and callers may replace them through the public
 * non-final fields.
 */
package unnamed;

import android.content.Context;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;

import java.time.Duration;

import java.util.Map;
import java.util.Set;
import androidx.fragment.app.FragmentManager;

public final class SoundEventConfig2 {
	public final Context context;

	public final ScribeAudioEngine eventSource;

	public final FragmentManager fragmentManager;

	public final SoundEventRecyclerView recyclerView;

	public final ProtoBuilder strings;

	public SoundEventDetector3 sizing;

	/**
	 * The constructor leaves this null. It must be set before the controller is built, because the
	 * controller's ImmutableMap.copyOf throws on null.
	 */
	public Map chipStates;

    public Set hiddenSounds;

	public SoundLabelListener layoutProvider;

	public SoundEventConfig2(Context context, ScribeAudioEngine eventSource, FragmentManager fragmentManager, SoundEventRecyclerView recyclerView, ProtoBuilder strings) {
        SoundModelBuilder soundModelBuilder = new SoundModelBuilder();
        // A zero window is the default for the detector built on the next line.
        soundModelBuilder.window = Duration.ZERO;
        this.sizing = new SoundEventDetector3(soundModelBuilder);
        this.hiddenSounds = com.google.common.collect.ImmutableSet.of();
        this.layoutProvider = new NoOpListener();
        this.context = context;
        this.eventSource = eventSource;
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        this.strings = strings;
    }
}
