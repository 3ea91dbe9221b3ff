package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.time.Duration;
import java.time.Instant;

/**
 * Runs FlashlightController's flash sequence on the main thread. Each message sets the torch to
 * the state it carries and queues the opposite state one single flash (200 ms) later, until the
 * sequence's duration has passed since its start; the torch then ends off.
 */
final class FlashlightHandler extends Handler {
  private final FlashlightController controller;

  FlashlightHandler(FlashlightController controller) {
    super(Looper.getMainLooper());
    this.controller = controller;
  }

  @Override
  public void handleMessage(Message message) {
    Bundle data = message.getData();
    Instant start = Instant.ofEpochMilli(data.getLong("KEY_FLASH_START_TIME"));
    boolean torchState = data.getBoolean("KEY_FLASH_TORCH_STATE");
    Duration duration = Duration.ofMillis(data.getLong("KEY_FLASH_DURATION"));
    if (!Instant.now().isBefore(start.plus(duration))) {
      controller.setTorch(false);
      return;
    }
    controller.setTorch(torchState);
    sendMessageDelayed(
        controller.createFlashMessage(start, !torchState, duration),
        FlashlightController.DEFAULT_FLASH_DURATION.toMillis());
  }
}
