package unnamed;

/** An object LottieHelper may wrap through its TargetHolder constructor (such as StateStore). */
public interface TargetHolder {}
