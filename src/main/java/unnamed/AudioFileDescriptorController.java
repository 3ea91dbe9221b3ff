package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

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
}
