package unnamed;

/** The sheet with the transcription controls; shown again after a configuration change. */
public class ControlsDialogFragment extends PanelFragment {}
