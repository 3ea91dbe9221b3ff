package unnamed;

/**
 * Entry points for the custom-sounds model manager and recording store. DetectionFacade asks for
 * these together with the detector as DetectionComponent.
 */
public interface CustomSoundsSource extends DetectionComponent {

  @Override
  CustomSoundsModelUpdateManager getModelManager();

  @Override
  CustomSoundsDataStorage getRecordingStore();
}
