package unnamed;

/**
 * Supplies the shared detector, model manager and recording store.
 */
interface DetectionComponent {
    CustomSoundsDataStorage getRecordingStore();
    CustomSoundsManager getModelManager();
    CustomSoundsDetector getDetector();
}
