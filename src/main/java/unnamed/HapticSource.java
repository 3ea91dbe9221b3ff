package unnamed;

/**
 * Application-component entry points that hand out a new HapticFeedback: TextSizeLinearLayout
 * asks through EntryProvider, FontScaleSetting through VibratorProvider.
 */
public interface HapticSource extends EntryProvider, VibratorProvider {

  @Override
  HapticFeedback getEntry();
}
