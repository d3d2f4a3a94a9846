/*
 * Converts between numbers and big-endian byte arrays with the most significant byte at index 0.
 * ByteBuffer's default order matches the hand-written int shifts, so each to-bytes method is
 * undone by its matching bytes-to method.
 */
package app.util;

import java.nio.ByteBuffer;

public class ByteUtils {
    public static float bytesToFloat(byte[] b) {
        return ByteBuffer.wrap(b).getFloat();
    }

    public static int bytesToInt(byte[] bytes) {
        // Reads only indices 0 to 3, and masking with 255 stops sign extension, e.g. {1, 2, 3, 4}
        // gives 0x01020304.
        return (bytes[3] & 255) + ((bytes[2] & 255) << 8) + ((bytes[1] & 255) << 16)
                + ((bytes[0] & 255) << 24);
    }

    public static long bytesToLong(byte[] b) {
        return ByteBuffer.wrap(b).getLong();
    }

    public static byte[] floatToBytes(float f) {
        return ByteBuffer.allocate(4).putFloat(f).array();
    }

    public static byte[] longToBytes(long longValue){
        return ByteBuffer.allocate(Long.SIZE / Byte.SIZE).putLong(longValue).array();
    }

    public static byte[] intToBytes(int l) {
        byte[] bytes = new byte[4];
        bytes[3] = (byte) (l & 0xFF);
        bytes[2] = (byte) ((l >> 8) & 0xFF);
        bytes[1] = (byte) ((l >> 16) & 0xFF);
        bytes[0] = (byte) ((l >> 24) & 0xFF);
        return bytes;
    }
}
