package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.Arrays;
import com.google.common.flogger.GoogleLogger;

/**
 * WavFileReader reads a WAV stream and extracts its "data" chunk for use by functions that
 * process audio in chunks of buffered data. The reader also offers rewind capabilities based off of
 * the chunked processing of an audio file.
 */
public final class WavFileReader {

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/audio/hearing/common/WavFileReader");

  private final WavIo wav;
  private final byte[] data;

  private final int framesPerChunk;
  private final int bytesPerSample;
  private byte[] chunkBuffer;
  private byte[] lastChunk;

  private int position = 0;

  // Builds the WavFileReader from a passed in InputStream.
  // If the WavFile can't be read, an IOException is thrown. Data
  // is also read out based on the user supplied chunk size.
  public WavFileReader(InputStream inputStream, int frames) throws IOException {

    // Build struct of data about Wav file.
    try {
      WavIo wavFile = new WavIo();
      String id = WavIo.readFourCc(inputStream);

      // The RIFF or RIFX id sets the byte order of every later multi-byte field, so it must be
      // read before any readInt or readShort.
      if ("RIFF".equals(id)) {
        wavFile.byteOrder = ByteOrder.LITTLE_ENDIAN;
      } else if ("RIFX".equals(id)) {
        wavFile.byteOrder = ByteOrder.BIG_ENDIAN;
      } else {
        throw new IOException("Invalid WAV header.");
      }
      inputStream.skip(4); // Total size

      if (!"WAVE".equals(WavIo.readFourCc(inputStream))) {
        throw new IOException("Expected WAVE ID while reading WAV file.");
      }

      boolean found_fmt = false;
      boolean found_data = false;

      // Chunks are read in file order until both fmt and data have been seen, and nothing after
      // that point is read. A data chunk may come before fmt.
      do {
        String chunkLabel = WavIo.readFourCc(inputStream);
        int chunkSize = wavFile.readInt(inputStream);
        // readInt returns a signed int, so a size of 2^31 or more comes back negative and is
        // rejected here.
        if (chunkSize < 0) {
          throw new IOException("Invalid chunk size in WAV file.");
        }
        if ("fmt ".equals(chunkLabel)) {
          int headerLength = 16;
          if (chunkSize < headerLength) {
            throw new IOException("Size of fmt chunk in WAV file is too small.");
          }
          int formatCode = wavFile.readShort(inputStream);
          wavFile.channels = wavFile.readShort(inputStream);
          if (wavFile.channels <= 0) {
            throw new IOException("Invalid number of channels in WAV file.");
          }

          wavFile.sampleIndex = wavFile.readInt(inputStream);
          if (wavFile.sampleIndex <= 0) {
            throw new IOException("Invalid sample rate in WAV file.");
          }

          inputStream.skip(6); // byte rate, block align

          wavFile.bitsPerSample = wavFile.readShort(inputStream);
          // Only whole-byte sample sizes of 8 bits or more pass, so bytesPerSample below is never
          // zero.
          if (wavFile.bitsPerSample < Byte.SIZE || wavFile.bitsPerSample % 8 != 0) {
            throw new IOException("Unsupported bits per sample in WAV file.");
          }

          // Extensible format: the actual format code follows in the extension.
          if (formatCode == -2) {
            // The extension adds 10 bytes: an 8-byte skip over extra size, valid bits and channel
            // mask, then the 2-byte subformat code.
            headerLength += 10;
            if (chunkSize < headerLength) {
              throw new IOException("Size of extensible fmt chunk in WAV file is too small.");
            }
            inputStream.skip(8);
            formatCode = wavFile.readShort(inputStream);
          }

          // Format code 1 is linear PCM.
          if (formatCode == 1) {
            // Skips the fmt bytes not read above, which is 16 for the plain layout and 26 for the
            // extensible one.
            skipFully(inputStream, chunkSize - headerLength);
            found_fmt = true;
          } else {
            throw new IOException("Only uncompressed linear PCM WAV files are supported.");
          }

        } else if ("data".equals(chunkLabel)) {
          // The whole payload is read into memory here.
          wavFile.data = readChunk(inputStream, chunkSize);
          found_data = true;
        } else {
          skipFully(inputStream, chunkSize + (long) (chunkSize & 1)); // Ignore unrecognized chunk and pad.
        }
      } while (!found_fmt || !found_data);

      // Trim the data to a whole number of frames.
      int bytesPerSample = wavFile.bitsPerSample / 8;
      // Example: 16-bit stereo with 10 data bytes gives 2 frames and keeps 8 bytes. The 2 bytes
      // left over are dropped.
      int maxSampleIndex = (wavFile.data.length / (wavFile.channels * bytesPerSample));
      int bytesToCopyBack = wavFile.channels * maxSampleIndex * bytesPerSample;

      // Swap byte order if necessary
      if (wavFile.byteOrder == ByteOrder.BIG_ENDIAN && bytesPerSample > 1) {
        // Reverses each sample's bytes in place to little-endian. It stops at the frame-aligned
        // length, so trailing partial bytes are left as they are and then dropped.
        for (int i = 0; i < bytesToCopyBack; ) {
          int byte1 = i;
          int byte2 = i + bytesPerSample - 1;
          while (byte1 < byte2) {
            byte tmp = wavFile.data[byte1];
            wavFile.data[byte1] = wavFile.data[byte2];
            wavFile.data[byte2] = tmp;
            byte1++;
            byte2--;
          }
          i += bytesPerSample;
        }
      }

      if (wavFile.data.length >= bytesToCopyBack) {
        byte[] copyBack = new byte[bytesToCopyBack];
        System.arraycopy(wavFile.data, 0, copyBack, 0, copyBack.length);
        wavFile.data = copyBack;
      }

      wav = wavFile;

    } catch (IOException e) {
      // Logs, then rethrows, so the caller still gets the original IOException.
      logger.atSevere().withCause(e)
          .withInjectedLogSite("com/google/audio/hearing/common/WavFileReader", "<init>", 34,
              "WavFileReader.java")
          .log("Failed to read WavFile.");
      throw e;
    }

    bytesPerSample = wav.bitsPerSample / 8;
    // This counts samples across all channels, not frames: 256 frames of stereo gives 512.
    framesPerChunk = frames * getChannelCount();
    data = wav.data;

    // Close inputStream as it is no longer needed.
    inputStream.close();

    chunkBuffer = new byte[framesPerChunk * bytesPerSample];
    // Example: 1000 samples with 512 per chunk leaves 488 samples, which is 976 bytes at 16 bits.
    // If the data divides evenly, the last chunk is full size.
    int lastChunkLength = (getFrameCount() % framesPerChunk) * bytesPerSample;

    if (lastChunkLength != 0) {
      lastChunk = new byte[lastChunkLength];

    } else {
      lastChunk = new byte[framesPerChunk * bytesPerSample];
    }
  }

  // Reads a chunk of the given size, growing the buffer only as data actually arrives.
  private static byte[] readChunk(InputStream in, int size) throws IOException {
    // Capacity is capped at 64 KiB so a large declared size is not allocated up front. A stream
    // that ends early raises EOFException instead of returning a short array.
    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, 65536));
    byte[] block = new byte[8192];
    int remaining = size;
    while (remaining > 0) {
      int n = in.read(block, 0, Math.min(block.length, remaining));
      if (n < 0) {
        throw new EOFException("Unexpected end of data chunk in WAV file.");
      }
      out.write(block, 0, n);
      remaining -= n;
    }
    return out.toByteArray();
  }

  // Skips exactly n bytes, or throws EOFException if the stream ends first.
  private static void skipFully(InputStream in, long n) throws IOException {
    while (n > 0) {
      long skipped = in.skip(n);
      if (skipped <= 0) {
        if (in.read() < 0) {
          throw new EOFException("Unexpected end of WAV file.");
        }
        skipped = 1;
      }
      n -= skipped;
    }
  }

  /** Returns the number of samples in the audio data. */
  public final int getFrameCount() {
    // Counts samples across all channels, so a stereo file reports twice its frame count.
    return (data.length / (bytesPerSample));
  }

  /** Reports the number of channels in the Wav file. */
  public final int getChannelCount() {
    return wav.channels;
  }

  /** Reports the sample rate of the Wav file. */
  public final int getSampleRate() {
    return wav.sampleIndex;
  }

  /** Resets the read position to the start of the audio data. */
  public final void rewind() {
    position = 0;
  }

  /** Returns true if an index has been incremented to the end of the array. */
  public final boolean isAtEnd() {
    // True once every byte has been handed out. Empty data is at the end before any read.
    return position >= data.length;
  }

  /**
   * Returns the next chunk of audio data. The last chunk holds only the remaining data and may be
   * shorter than the others. Once the end has been reached, returns a chunk filled with zeroes.
   */
  public final byte[] getNextChunk() {
    // Past the end, the zero-filled buffer has the length of a full chunk.
    if (isAtEnd()) {
      logger.atSevere()
          .withInjectedLogSite("com/google/audio/hearing/common/WavFileReader",
              "getNextAudioChunkFrame", 82, "WavFileReader.java")
          .log("Attempted to read past end of file, returning zeros.");
      Arrays.fill(chunkBuffer, (byte) 0);
      return chunkBuffer;
    }

    // Uses <= so a final chunk that is exactly full also goes here, which leaves position at
    // data.length.
    if (data.length - position <= bytesPerSample * framesPerChunk) {
      int remaining = data.length - position;

      lastChunk = Arrays.copyOfRange(data, position, position + remaining);
      position += remaining;
      return lastChunk;

    } else {
      int size = bytesPerSample * framesPerChunk;

      // Returns a fresh copy of the next full chunk.
      chunkBuffer = Arrays.copyOfRange(data, position, position + size);
      position += size;
      return chunkBuffer;
    }
  }
}
