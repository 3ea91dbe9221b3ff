package unnamed;

import android.content.Context;

public enum RecognizerType {
  /**
   * Membership of SCRIBE in activeClients gates stopping recognition after an auth failure.
   */
  SCRIBE,

  DOLPHIN;

  /**
   * The speech service Scribe transcribes with: the gRPC service while its experiment flag
   * (Experiments__enable_sbg_1p_grpc_asr_model) is on, otherwise the default SSBG_AGSA service.
   */
  public static SpeechConfig getSpeechConfig(Context context) {
    return GrpcAsrFlagProvider.INSTANCE.get().isEnabled() ? SpeechConfig.SSBG_GRPC : SpeechConfig.SSBG_AGSA;
  }

  /**
   * Whether transcription can run on the device: only the gRPC service runs the on-device model,
   * and only while the user has offline transcription on.
   */
  public static boolean isOnDeviceAvailable(Context context) {
    return getSpeechConfig(context) == SpeechConfig.SSBG_GRPC
        && AppPreferences.get(context).getBoolean(
            context.getString(2131952892), context.getResources().getBoolean(2131034170));
  }
}
