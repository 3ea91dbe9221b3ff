package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom-sheet panel of the transcription screen (controls, settings). */
public class PanelFragment extends BottomSheetDialogFragment {}
