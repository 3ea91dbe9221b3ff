/*
 * Posted to the toolbar so it runs on the UI thread. It switches the broadcast toolbar into host
 * mode and, when a URL is given, renders that URL as a QR code bitmap and shares it. ZXing's
 * Encoder encodes the URL at error correction level M. The result is scaled by a whole-number
 * factor into a BitMatrix at least as large as the qr_code_height dimension, then painted pixel by
 * pixel in two app colors. An encoding failure is logged and replaced by a 1x1 bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.BroadcastToolbar;

import java.util.Optional;

import java.util.Map;
import com.google.common.flogger.GoogleLogger;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.common.collect.ImmutableMap;

public final class QrCodeRunnable implements Runnable {
  public final ToolbarViewCallback callback;

  public final String qrCodeUrl;

  public QrCodeRunnable(final ToolbarViewCallback callback, final String qrCodeUrl) {
      this.callback = callback;
      this.qrCodeUrl = qrCodeUrl;
  }

  @Override
  public void run() {
    final BroadcastToolbar toolbar = callback.toolbar;
    // The toolbar is reset and switched to host mode before the null check, so a null URL still
    // changes the layout but produces no code.
    toolbar.setSelectedIndex(0);
    toolbar.infoText.setText("0");
    toolbar.hostMode = true;
    toolbar.updateLayoutVisibility();
    final String qrCode = this.qrCodeUrl;

    if (qrCode != null) {
      final Context context = toolbar.getContext();
      // n is the target side length in pixels, truncated from the dimension. Zero passes the check
      // below, and the output then matches the code's own size.
      final int n = (int) context.getResources().getDimension(R.dimen.subtitle_qr_code_height);
      Bitmap bitmap;
      try {
        // Encode the URL as a QR code and scale it into a bit matrix.
        EncodeHintType errorCorrectionHint = EncodeHintType.ERROR_CORRECTION;
        // Only the error correction hint is set, so the lookups below yield level M and the
        // default quiet zone of 4 modules.
        Map map = ImmutableMap.of(errorCorrectionHint, ErrorCorrectionLevel.M);

        if (qrCode.isEmpty()) {
          throw new IllegalArgumentException("Found empty contents");
        }

        if (n < 0 ) {
          throw new IllegalArgumentException(
                  "Requested dimensions are too small: " + n + "x" + n);
        }

        ErrorCorrectionLevel eccLevel = ErrorCorrectionLevel.L;

        if (map.containsKey(errorCorrectionHint)) {
          // valueOf on the hint's text maps it back to the enum constant, M here.
          eccLevel = Enum.valueOf(ErrorCorrectionLevel.class, map.get(errorCorrectionHint).toString());
        }

        EncodeHintType marginHint = EncodeHintType.MARGIN;
        int margin;
        if (map.containsKey(marginHint)) {
          margin = Integer.parseInt(map.get(marginHint).toString());
        } else {
          margin = 4;
        }

        ByteMatrix inputMatrix = Encoder.encode(qrCode, eccLevel, map).getMatrix();

        if (inputMatrix == null) {
          throw new IllegalStateException();
        }

        int inputWidth = inputMatrix.getWidth();
        int inputHeight = inputMatrix.getHeight();

        // Worked example: a 25x25 code with a margin of 4 needs 33 modules a side. With n = 300
        // the output is 300 wide and multiple = 300 / 33 = 9, so the code spans 225 pixels with
        // (300 - 225) / 2 = 37 pixels of padding. The margin ends up inside that padding.
        int qrWidth = inputWidth + 2 * margin;
        int qrHeight = inputHeight + 2 * margin;
        int outputWidth = Math.max(n, qrWidth);
        int outputHeight = Math.max(n, qrHeight);

        // The smaller ratio keeps modules square, and integer division rounds down so the scaled
        // code never exceeds the output.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
        int topPadding = (outputHeight - inputHeight * multiple) / 2;
        BitMatrix outputMatrix = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
          for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
            if (inputMatrix.get(inputX, inputY) == 1) {
              // Fill a multiple x multiple block for this module.
              int left = outputX;
              int top = outputY;

              // Because the output is at least the margined size, multiple is at least 1 and the
              // padding is never negative, so these guards do not trip for the values computed
              // above.
              if (top < 0 || left < 0) {
                throw new IllegalArgumentException("Left and top must be nonnegative");
              }
              if (multiple <= 0) {
                throw new IllegalArgumentException("Height and width must be at least 1");
              }

              int right = left + multiple;
              int bottom = top + multiple;

              if (bottom > outputMatrix.getHeight() || right > outputMatrix.getWidth()) {
                throw new IllegalArgumentException("The region must fit inside the matrix");
              }
              for (int y = top; y < bottom; y++) {
                int offset = y * outputMatrix.getRowSize();
                for (int x = left; x < right; x++) {
                  outputMatrix.set(x, y);
                }
              }
            }
          }
        }

        int[] pixels = new int[outputMatrix.getWidth() * outputMatrix.getHeight()];

        // Set modules are painted dark green and unset ones white, into a row-major array indexed
        // y * width + x.
        final int black = context.getColor(R.color.scribe_dark_green);
        final int white = context.getColor(R.color.scribe_white);

        for (int y = 0; y < outputMatrix.getHeight(); y++) {
          int offset = y * outputMatrix.getWidth();
          for (int x = 0; x < outputMatrix.getWidth(); x++) {
            pixels[offset + x] = outputMatrix.get(x, y) ? black : white;
          }
        }

        bitmap = Bitmap.createBitmap(outputMatrix.getWidth(), outputMatrix.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, outputMatrix.getWidth(), 0, 0, outputMatrix.getWidth(), outputMatrix.getHeight());
      }
      catch (WriterException e) {
        ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) BroadcastToolbar.logger.atWarning()).withCause(e)).withInjectedLogSite(
                "com/google/audio/hearing/visualization/accessibility/scribe/ui/broadcast/BroadcastToolbar",
                "encodeAsBitmap",
                362,
                "BroadcastToolbar.java"))
                .log("Unable to generate QR code.");
        // Only WriterException is caught here; the IllegalArgumentException for empty contents
        // propagates out of run. This 1x1 placeholder keeps the Optional non-empty so sharing
        // still proceeds.
        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
      }

      toolbar.qrCodeBitmap = Optional.of(bitmap);
      // The bitmap and the URL are both stored on the toolbar before shareQrCode is called.
      callback.toolbar.sessionUrl = qrCode;
      callback.toolbar.shareQrCode();
    }
  }
}
