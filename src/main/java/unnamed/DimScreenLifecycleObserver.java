package unnamed;

final class DimScreenLifecycleObserver implements LifecycleCallbacks {
  final DimScreenController controller;

  public DimScreenLifecycleObserver(DimScreenController controller) {
    this.controller = controller;
  }

  @Override
  public final void onCreate(LifecycleHost owner) {}

  @Override
  public final void onStart(LifecycleHost owner) {}

  @Override
  public final void onResume(LifecycleHost owner) {
    controller.lastActivity = new TouchSample();
    controller.applyDimming(false);
  }

  @Override
  public final void onPause(LifecycleHost owner) {}

  @Override
  public final void onStop(LifecycleHost owner) {}

  @Override
  public final void onDestroy(LifecycleHost owner) {
    controller.handler.removeCallbacksAndMessages(null);
  }
}
