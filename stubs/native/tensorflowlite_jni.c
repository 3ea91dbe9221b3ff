/*
 * Stand-in for TensorFlow Lite's native library (libtensorflowlite_jni), which is built for
 * Android only. CustomSoundsDetector loads it by name before its graph runs; the Java stand-ins
 * (org.tensorflow.lite, com.google.mediapipe.framework) do the work, so the library is empty.
 */
