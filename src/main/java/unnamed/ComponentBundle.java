/*
 * Holds the application, retained and activity components; the playback and recording slots start
 * null until they are assigned from outside this class.
 */
package unnamed;

public final class ComponentBundle {
    public final AppComponent2 repository;
    public final SessionComponent lifecycleSource;
    public final MainComponent dataSource;
    public PlaybackComponent playbackComponent;
    public RecordingComponent recordingComponent;

    public ComponentBundle(AppComponent2 repository, SessionComponent lifecycleSource, MainComponent dataSource) {
        this.repository = repository;
        this.lifecycleSource = lifecycleSource;
        this.dataSource = dataSource;
    }
}
