/*
 * Answers isEnabled from one boolean flag built by ScribeFlagStore's factory, default true,
 * unboxed on each call.
 */
package unnamed;

public final class GrpcAsrFlagImpl implements GrpcAsrFlag {
  private static final Flag enabledFlag =
      ScribeFlagStore.flagFactory
          .booleanFlag(
              "Experiments__enable_sbg_1p_grpc_asr_model",
              true);

  @Override
  public boolean isEnabled() {
    return (Boolean) enabledFlag.get();
  }
}
