/*
 * Static helpers that map small integer codes to other codes or to error names, append a suffix to
 * a Uri path, build themed alert dialogs, wrap Guava future callbacks, and load a proto message
 * from an app asset. The class keeps no state shared between methods. readAssetProto and
 * toKeyedMap are meant to chain: the message read from the asset supplies the entries that
 * toKeyedMap turns into an immutable map.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import androidx.appcompat.app.AlertDialog;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.io.ByteStreams;
import com.google.common.collect.ImmutableMap;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;

public class DownloadUtils {
   public static Pair pair;

   public DownloadUtils() {
   }

   // 0 maps to 6, 1..5 map to themselves, anything else to 0.
   public static int mapZeroToSix(int code) {
      switch(code) {
      case 0:
         return 6;
      case 1:
         return 1;
      case 2:
         return 2;
      case 3:
         return 3;
      case 4:
         return 4;
      case 5:
         return 5;
      default:
         return 0;
      }
   }

   public static AlertDialog.Builder createDialogBuilder(Context context) {
      // The context is wrapped in a theme first, and the builder also gets its own dialog theme
      // resource, so the dialog is styled by those two resources rather than the caller's theme.
      return new AlertDialog.Builder(new ContextThemeWrapper(context, 2132018140), 2132018138);
   }

   public static Uri appendPath(Uri uri, String suffix) {
      String path = String.valueOf(uri.getPath());
      // The suffix is concatenated with no separator added, so path /a with suffix b gives /ab;
      // buildUpon keeps the Uri's other parts.
      return uri.buildUpon().path(path.concat(suffix)).build();
   }

   /**
    * Only codes 3 through 23 have names; 0, 1, 2, negatives and anything above 23 fall to
    * DOWNLOAD_ERROR_UNKNOWN.
    */
   public static String downloadErrorName(int code) {
      switch(code) {
      case 3:
         return "DOWNLOAD_ERROR_NETWORK_TIMEOUT";
      case 4:
         return "DOWNLOAD_ERROR_NETWORK";
      case 5:
         return "DOWNLOAD_ERROR_AUDIO";
      case 6:
         return "DOWNLOAD_ERROR_SERVER";
      case 7:
         return "DOWNLOAD_ERROR_CLIENT";
      case 8:
         return "DOWNLOAD_ERROR_SPEECH_TIMEOUT";
      case 9:
         return "DOWNLOAD_ERROR_NO_MATCH";
      case 10:
         return "DOWNLOAD_ERROR_RECOGNIZER_BUSY";
      case 11:
         return "DOWNLOAD_ERROR_INSUFFICIENT_PERMISSIONS";
      case 12:
         return "DOWNLOAD_ERROR_TOO_MANY_REQUESTS";
      case 13:
         return "DOWNLOAD_ERROR_SERVER_DISCONNECTED";
      case 14:
         return "DOWNLOAD_ERROR_LANGUAGE_NOT_SUPPORTED";
      case 15:
         return "DOWNLOAD_ERROR_LANGUAGE_UNAVAILABLE";
      case 16:
         return "DOWNLOAD_ERROR_CANNOT_CHECK_SUPPORT";
      case 17:
         return "DOWNLOAD_ERROR_CANNOT_LISTEN_TO_DOWNLOAD_EVENTS";
      case 18:
         return "DOWNLOAD_ERROR_ENQUEUE_STATUS_FAIL";
      case 19:
         return "DOWNLOAD_ERROR_ENQUEUE_STATUS_NOT_DOWNLOADABLE";
      case 20:
         return "DOWNLOAD_ERROR_SCHEDULED";
      case 21:
         return "DOWNLOAD_ERROR_ACTIVITY_RESULT_FAILED";
      case 22:
         return "DOWNLOAD_ERROR_FAILED_TO_WAIT_FOR_RESULT";
      case 23:
         return "DOWNLOAD_ERROR_MAX_POLLING_ATTEMPTS_EXCEEDED";
      default:
         return "DOWNLOAD_ERROR_UNKNOWN";
      }
   }

   /**
    * The function is passed through Propagation.propagateFunction before Guava runs it on
    * executor, and only when future fails with exceptionType.
    */
   public static ListenableFuture catching(ListenableFuture future, Class exceptionType, Function function, Executor executor) {
      return Futures.catching(future, exceptionType, Propagation.propagateFunction(function), executor);
   }

   public static ListenableFuture transform(ListenableFuture future, Function function, Executor executor) {
      return Futures.transform(future, Propagation.propagateFunction(function), executor);
   }

   public static boolean isFourOrFive(int code) {
      // Subtracting 1 first means the cases 3 and 4 match codes 4 and 5; for example, code 5
      // becomes 4 and returns true.
      switch(code - 1) {
      case 3:
      case 4:
         return true;
      default:
         return false;
      }
   }

   // Reads the asset (AssetManager access mode 3) and parses it as a proto message.
   public static AssetEntriesProto readAssetProto(Context context, String assetName) throws IOException {
      byte[] bytes = ByteStreams.toByteArray(context.getAssets().open(assetName, 3));
      AssetEntriesProto defaultInstance = AssetEntriesProto.DEFAULT_INSTANCE;
      int length = bytes.length;
      ProtoExtensionRegistry registry = ProtoExtensionRegistry.EMPTY;
      ProtoRuntime runtime = ProtoRuntime.INSTANCE;
      // Parsing covers the whole buffer from offset 0 to its length, and the result is passed to
      // checkInitialized before the cast.
      ProtoLiteBase message = ProtoLiteBase.parsePartialFrom(defaultInstance, bytes, 0, length, ProtoExtensionRegistry.EMPTY);
      ProtoLiteBase.checkInitialized(message);
      return (AssetEntriesProto)message;
   }

   public static ImmutableMap toKeyedMap(AssetEntriesProto proto) {
      ImmutableMap.Builder builder = new ImmutableMap.Builder();
      Iterator iterator = proto.entries.iterator();

      while(iterator.hasNext()) {
         AssetEntry entry = (AssetEntry)iterator.next();
         // Entries keep their list order; Guava's builder rejects null keys or values, and build()
         // throws on a duplicate key.
         builder.put(entry.key, entry.value);
      }

      return builder.build();
   }

   /**
    * 0 gives 1, 1 gives 2, and any other value gives 0.
    */
   public static int toFlagCode(int code) {
      if (code != 0) {
         return code != 1 ? 0 : 2;
      } else {
         return 1;
      }
   }

   // 0 and 1 map to 1 and 2; known bitrates map to bitrate + 1; anything else to 0.
   public static int toBitrateCode(int bitrate) {
      switch(bitrate) {
      case 0:
         return 1;
      case 1:
         return 2;
      default:
         // This inner switch is only reached for values other than 0 and 1; for example, 12650
         // gives 12651, while 12651 itself gives 0.
         switch(bitrate) {
         case 6600:
            return 6601;
         case 8850:
            return 8851;
         case 12000:
            return 12001;
         case 12650:
            return 12651;
         case 14250:
            return 14251;
         case 15850:
            return 15851;
         case 16000:
            return 16001;
         case 18250:
            return 18251;
         case 19850:
            return 19851;
         case 23050:
            return 23051;
         case 23850:
            return 23851;
         case 24000:
            return 24001;
         case 32000:
            return 32001;
         case 64000:
            return 64001;
         case 96000:
            return 96001;
         case 128000:
            return 128001;
         default:
            return 0;
         }
      }
   }

   public DownloadUtils(byte[] unused) {
   }

   public DownloadUtils(Provider source) {
      // getClass() throws NullPointerException for a null source; the provider is not stored.
      source.getClass();
   }
}
