/*
 * Turns a camera torch on and off to flash the device light. The constructor scans the cameras
 * once and keeps the id of a front-facing camera with a flash, or else a back-facing one. If
 * neither exists, flash and stopFlash only log and return. flash cancels any running sequence,
 * then posts a message with start time, torch state and duration to a FlashlightHandler built on
 * this controller. setTorch makes the setTorchMode call.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.time.Duration;
import java.time.Instant;

import java.util.HashMap;
import java.util.Map;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Optional;

/** Responsible for controlling hardware-based light emission such as the device torch or LED. */
public final class FlashlightController {

  private static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/dolphin/common/FlashlightController");

  /**
   * A 200 ms flash length. flash takes its duration as an argument, so this value is only a
   * preset.
   */
  static final Duration DEFAULT_FLASH_DURATION = Duration.ofMillis(200);

  private final CameraManager cameraManager;
  /**
   * Receives the flash messages; stopFlash empties its queue before each new flash.
   */
  private final Handler handler = new FlashlightHandler(this);
  /**
   * Camera id picked in the constructor. It stays absent when no front or back camera reports a
   * flash, and then flash and stopFlash do nothing but log.
   */
  private Optional cameraSelection = Optional.absent();

  public FlashlightController(Context context) {
    cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    // Maps lens-facing value to camera id. It is empty if the camera service is missing or the
    // scan fails before finding a camera.
    Map<Integer, String> cameraIds = findFlashCameras();
    // Try front facing camera first, then back.
    cameraSelection =
        Optional.fromNullable(cameraIds.get(CameraCharacteristics.LENS_FACING_FRONT))
            .or(Optional.fromNullable(cameraIds.get(CameraCharacteristics.LENS_FACING_BACK)));
  }

  /**
   * Flashes the device torch.
   *
   * @param duration Defines the duration of an individual light flash.
   */
  public final void flash(Duration duration) {
    if (!cameraSelection.isPresent()) {
      LOGGER.atInfo()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/dolphin/common/FlashlightController",
              "flash",
              75,
              "FlashlightController.java")
          .log("No camera supports flashlight.");
      return;
    }
    // Read before stopFlash runs, and sent as KEY_FLASH_START_TIME in epoch milliseconds.
    Instant now = Instant.now();
    // Removes queued messages and turns the torch off, so a new flash never overlaps one still in
    // progress.
    stopFlash();
    handler.sendMessage(createFlashMessage(now, true, duration));
  }

  public final void stopFlash() {
    if (!cameraSelection.isPresent()) {
      LOGGER.atInfo()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/dolphin/common/FlashlightController",
              "stop",
              91,
              "FlashlightController.java")
          .log("No camera supports flashlight.");
      return;
    }
    // A null token removes every pending callback and message on this handler.
    handler.removeCallbacksAndMessages(null);
    setTorch(false);
  }

  /**
   * Stores start time and duration as milliseconds and the torch state as a boolean in a fresh
   * Bundle. For example, a 200 ms flash started at epoch millisecond 1000 stores 1000, true and
   * 200.
   */
  public final Message createFlashMessage(Instant startTime, boolean torchState, Duration duration) {
    Message message = handler.obtainMessage();
    message.setData(new Bundle());
    message.getData().putLong("KEY_FLASH_START_TIME", startTime.toEpochMilli());
    message.getData().putBoolean("KEY_FLASH_TORCH_STATE", torchState);
    message.getData().putLong("KEY_FLASH_DURATION", duration.toMillis());
    return message;
  }

  /**
   * Needs cameraSelection to be present, because Optional.get throws IllegalStateException
   * otherwise and that is not caught here; flash and stopFlash check this first. Camera access and
   * argument errors are logged and leave the torch as it was.
   */
  public final void setTorch(boolean torchState) {
    try {
      cameraManager.setTorchMode((String) cameraSelection.get(), torchState);
    } catch (CameraAccessException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
      LOGGER.atWarning()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/dolphin/common/FlashlightController",
              "setTorchMode",
              130,
              "FlashlightController.java")
          .log("Failed to set torch mode!");
    }
  }

  /**
   * Records every camera that faces front or back and reports a flash, keyed by facing. A later
   * camera with the same facing replaces an earlier one.
   */
  private final Map<Integer, String> findFlashCameras() {
    Map<Integer, String> cameraIds = new HashMap<>();
    // Without the camera service the map stays empty, which leaves cameraSelection absent.
    if (cameraManager == null) {
      return cameraIds;
    }
    try {
      for (String cameraId : cameraManager.getCameraIdList()) {
        CameraCharacteristics chars = cameraManager.getCameraCharacteristics(cameraId);
        int facing;
        switch (chars.get(CameraCharacteristics.LENS_FACING)) {
          case CameraMetadata.LENS_FACING_FRONT:
            facing = CameraCharacteristics.LENS_FACING_FRONT;
            break;
          case CameraMetadata.LENS_FACING_BACK:
            facing = CameraCharacteristics.LENS_FACING_BACK;
            break;
          default:
            // Cameras facing neither front nor back, such as external ones, are skipped.
            continue;
        }
        boolean isFlashAvailable = chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        if (isFlashAvailable) {
          LOGGER.atInfo()
              .withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/dolphin/common/FlashlightController",
                  "findCameraWithFlashLight",
                  116,
                  "FlashlightController.java")
              .log("Find %s supports flashlight.", cameraId);
          cameraIds.put(facing, cameraId);
        }
      }
    } catch (CameraAccessException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
      // A failure part-way keeps the cameras already added, so the constructor can still select
      // one.
      LOGGER.atInfo()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/dolphin/common/FlashlightController",
              "findCameraWithFlashLight",
              121,
              "FlashlightController.java")
          .log("Failed to check if flashlight supported!");
    }
    return cameraIds;
  }
}
