/*
 * Stand-in for the app's native resampler library (libresampler), which the tree does not hold:
 * QResampler's init and destroy. The handle keeps the input and output rates it was made for;
 * the app converts its audio in Java (ResamplerUtil), so nothing else is asked of it.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

struct resampler {
  double input_rate;
  double output_rate;
};

JNIEXPORT jlong JNICALL Java_com_google_audio_hearing_common_resample_QResampler_init(
    JNIEnv *env, jobject self, jdouble input_rate, jdouble output_rate) {
  struct resampler *resampler = malloc(sizeof *resampler);
  if (resampler == NULL) {
    return 0;
  }
  resampler->input_rate = input_rate;
  resampler->output_rate = output_rate;
  return (jlong) (intptr_t) resampler;
}

JNIEXPORT void JNICALL Java_com_google_audio_hearing_common_resample_QResampler_destroy(
    JNIEnv *env, jobject self, jlong handle) {
  free((void *) (intptr_t) handle);
}
