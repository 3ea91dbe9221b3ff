/*
 * Low-level helpers for WAV streams. They cover fixed-size reads that fail when the stream ends
 * early, reads of 16- and 32-bit integers in the byte order held by the instance, and
 * little-endian writes of integers and four-character chunk ids. channels defaults to 1 and
 * bitsPerSample to 16.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class WavIo {

    public static final byte[] WAV_HEADER = { 0x00, 0x00, 0x00, 0x00, 0x10, 0x00, (byte) 0x80, 0x00, 0x00, (byte) 0xAA, 0x00, 0x38, (byte) 0x9B, 0x71};

    public int channels = 1;
    public int bitsPerSample = 16;
    public byte[] data;
    public ByteOrder byteOrder;
    public int sampleIndex = 0;

    /**
     * The message is formatted only when the check fails.
     */
    public static void checkArgument(boolean cond, String err, Object ... args) {
        if (!cond) {
            throw new IllegalArgumentException(String.format(err, args));
        }
    }

    public final int readInt(InputStream in) throws IOException {
        byte[] buffer = readBytes(in, 4);
        // Reads in the order byteOrder holds, so that field has to match the file before any read.
        return ByteBuffer.wrap(buffer).order(byteOrder).getInt();
    }

    public static void checkState(boolean cond, String err) {
        if (!cond) {
            throw new IllegalStateException(err);
        }
    }

    /** Writes a four-character chunk id, e.g. "RIFF", as its four ASCII bytes. */
    public static void writeFourCc(OutputStream output, String fourCc) throws IOException {
        // Checks the length in chars, and US-ASCII encoding gives four bytes only when all four
        // chars are ASCII.
        checkArgument(fourCc.length() == 4, "Chunk id must have 4 characters: %s", fourCc);
        output.write(fourCc.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
    }

    public static void writeInt(OutputStream output, int val) throws IOException {
        byte[] buffer = new byte[4];
        // Little-endian, e.g. 1 is written as bytes 01 00 00 00.
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).putInt(val);
        output.write(buffer);
    }

    public static void writeShort(OutputStream out, int value) throws IOException {
        byte[] buffer = new byte[2];
        // The cast keeps the low 16 bits, e.g. 70000 is written as 4464.
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).putShort((short) value);
        out.write(buffer);
    }

    public final int readShort(InputStream in) throws IOException {
        byte[] buffer = readBytes(in, 2);
        // getShort sign-extends, e.g. bytes FF FF read as -1, not 65535.
        return ByteBuffer.wrap(buffer).order(byteOrder).getShort();
    }

    public static byte[] readBytes(InputStream in, int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid negative data length in WAV file.");
        }
        byte[] buffer = new byte[length];
        int i = 0;
        while (true) {
            // read may return fewer bytes than asked, so the loop runs until length bytes are in;
            // a length of 0 returns an empty array without reading.
            while (i < length) {
                int n = in.read(buffer, i, length - i);
                if (n != -1) {
                    i += n;
                } else {
                    // -1 means the stream ended before length bytes arrived.
                    throw new IOException("Unexpected end of file while reading WAV file.");
                }
            }
            return buffer;
        }
    }

    public static String readFourCc(InputStream in) throws IOException {
        // Decodes with the platform default charset, unlike writeFourCc, which encodes as
        // US-ASCII.
        return new String(readBytes(in, 4));
    }

    public static void writeString(OutputStream out, String str) throws IOException {
        // Encodes with the platform default charset.
        out.write(str.getBytes());
    }
}
