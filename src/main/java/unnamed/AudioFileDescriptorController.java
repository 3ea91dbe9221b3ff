package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.OutputStream;
import com.google.common.flogger.GoogleLogger;

/**
 * Holds the file descriptors and output stream used to write audio to a content {@link Uri}.
 */
public final class AudioFileDescriptorController {

  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/asr/common/AudioFileDescriptorController");

  public final Context context;
  public Uri uri;
  /**
   * The constructor sets only context and uri; descriptors and outputStream start null.
   */
  public ParcelFileDescriptor[] pipe;
  public OutputStream outputStream;

  public AudioFileDescriptorController(Context context, Uri uri) {
    this.context = context;
    this.uri = uri;
  }

  /**
   * Opens the pipe: the uri gets the read end's descriptor as its id (SodaAudioFileProvider serves
   * it), read access to it goes to packageName (none when null), and the audio is written to the
   * write end.
   */
  public final void initFileDescriptorAndGrantUriPermission(String packageName) {
    try {
      this.pipe = ParcelFileDescriptor.createPipe();
      this.uri = ContentUris.withAppendedId(this.uri, this.pipe[0].getFd());
      // Closing this stream also closes the write descriptor, so the reader reaches end of input.
      this.outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(this.pipe[1]);
      if (packageName != null) {
        this.context.grantUriPermission(packageName, this.uri, 1);
      }
    } catch (IOException e) {
      logger.atWarning().withCause(e)
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/common/AudioFileDescriptorController",
              "initFileDescriptorAndGrantUriPermission", 67, "AudioFileDescriptorController.java")
          .log("Couldn't initialize file descriptors.");
    }
  }

  /** Writes length bytes of audio to the pipe; false when they could not be written. */
  public final boolean writeAudioBytes(byte[] audioData, int length) {
    if (this.outputStream == null) {
      logger.atWarning()
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/common/AudioFileDescriptorController",
              "writeAudioBytes", 78, "AudioFileDescriptorController.java")
          .log("Couldn't write audio bytes, the output stream is null.");
      return false;
    }
    try {
      this.outputStream.write(audioData, 0, length);
      this.outputStream.flush();
      return true;
    } catch (IOException e) {
      logger.atWarning().withCause(e)
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/common/AudioFileDescriptorController",
              "writeAudioBytes", 88, "AudioFileDescriptorController.java")
          .log("Couldn't write audio bytes in output stream.");
      try {
        this.outputStream.close();
      } catch (IOException closeError) {
        logger.atWarning().withCause(closeError)
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/common/AudioFileDescriptorController",
                "writeAudioBytes", 92, "AudioFileDescriptorController.java")
            .log("Couldn't close output stream.");
      }
      return false;
    }
  }

  /** Closes the write end, so the reader sees the end of the audio, and this process's read end. */
  public final void close() {
    try {
      if (this.outputStream != null) {
        this.outputStream.close();
      }
      if (this.pipe != null) {
        this.pipe[0].close();
      }
    } catch (IOException e) {
      logger.atWarning().withCause(e)
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/common/AudioFileDescriptorController",
              "close", 106, "AudioFileDescriptorController.java")
          .log("Couldn't close audio output stream which is used for written audio raw data.");
    }
  }
}
