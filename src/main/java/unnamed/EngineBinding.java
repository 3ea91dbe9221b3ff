/*
 * Immutable holder pairing a SoundView engine with an enabled flag.
 */
package unnamed;

public final class EngineBinding
{
    public final boolean enabled;
    public final SoundView engine;

    public EngineBinding(SoundView soundView, boolean z) {
        this.enabled = true;
        this.engine = soundView;
    }
}
