/*
 * Hilt entry point that DetectionFacade uses to fetch the detector, recording store and model
 * manager.
 */
package unnamed;

interface DetectionComponent {
    CustomSoundsDataStorage getRecordingStore();
    CustomSoundsModelUpdateManager getModelManager();
    CustomSoundsDetector getDetector();
}
