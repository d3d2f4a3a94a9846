/*
 * Recovers text hidden in the two lowest bits of each byte of a stream. intsToBytes flattens
 * packed integers into bytes. decodeMessage rebuilds one character from each group of four bytes
 * using the shared mask and shift tables, and checks the leading and trailing markers as it goes.
 */
package app.util;

import java.util.Vector;

public class CodeDecoder {

    public static byte[] intsToBytes(final int[] ints) {
        // turn each integer into 3 bytes forming an array of bytes
        byte[] bytes = new byte[ints.length * 3];
        for (int i = 0; i < ints.length; i++) {
            // Only the low 24 bits of each int are kept, most significant first: 0x00ABCDEF gives
            // AB, CD, EF, and bits above bit 23 are dropped.
            bytes[i * 3] = (byte) ((ints[i] >> 16) & 255);
            // cut out all the other bits but the last 8 bits
            bytes[i * 3 + 1] = (byte) ((ints[i] >> 8) & 255);
            bytes[i * 3 + 2] = (byte) (ints[i] & 255);
        }
        return bytes;
    }

    /**
     * Index k of both tables pairs a shift with the mask that keeps only the two shifted bits;
     * decodeMessage reads both at j % 4.
     */
    private static byte[] bitMasks = new byte[]{(byte) 192, 48, 12, 3};
    private static int[] bitShifts = new int[]{6, 4, 2, 0};

    public static String startMarker = "#!@";
    public static String endMarker = "@!#";

    /**
     * Decodes a message hidden in the lowest 2 bits of each byte: every four bytes give one
     * character, taken from the highest bit pair to the lowest. Decoding stops once the text ends
     * with {@link #startMarker} and fails with <code>null</code> if the text does not begin with
     * {@link #endMarker}; both markers are stripped from the result.
     */
    public static String decodeMessage(byte[] bytes, int arrayLength, int stopAt) {
        String unX = "";
        String tempString;

        byte tempByte = 0;
        Vector v = new Vector();

        int i = 0;

        // j starts at 4, so the first byte of each group uses index 0 (shift 6). j and i advance
        // together, and a group ends when j + 1 is a multiple of 4. E.g. four bytes whose low bits
        // are 01, 00, 00, 01 build 01000001, i.e. 0x41.
        loop:
        for (int j = 4; i < bytes.length; j++) {

            // shift the lowest 2 bits of each byte into place, so that
            // each composite byte contains 4 sets of 2 bits, from first to last
            // Bits Mask   | Bits Shift
            // --------------------
            // 11000000       6
            // 00110000       4
            // 00001100       2
            // 00000011       0

            byte strippedBits = (byte) (bytes[i] << bitShifts[j % 4]);
            tempByte = (byte) ((tempByte) | (strippedBits & bitMasks[j % 4]));
            // every 4th run back to 0 again;, hence: 8 bits / 2 = 4 runs
            if (((j + 1) % 4) == 0) {
                // the composite byte constructed, store it for later use
                v.addElement(new Byte(tempByte));
                // convert the resulting byte to char/String
                byte[] b = new byte[1];
                b[0] = ((Byte) v.elementAt(v.size() - 1)).byteValue();
                // The one-byte array is turned into text with the platform default charset.
                tempString = new String(b);

                // This check runs before the new character is appended, so decoding stops on the
                // character after the trailing marker, and that character is not kept.
                if (unX.endsWith(startMarker)) {
                    break loop;
                } else {
                    unX = unX + tempString;
                }

                // stop decoding if the message does not begin with the expected marker
                if ((unX.length() == endMarker.length()) && (!endMarker.equals(unX))) {
                    // Checked once the text reaches the marker's length, i.e. after three
                    // characters; any other leading text ends decoding with null.
                    unX = null;
                    break loop;
                }

                // Reset because each group ORs its bit pairs into tempByte, and the next group
                // must start from zero bits.
                tempByte = 0;
            }

            i++; // next one
        }

        // strip the start and end markers
        if (unX != null) {
            // Drops the first three characters (the leading marker) and the last three (the
            // trailing marker).
            unX = unX.substring(endMarker.length(), unX.length() - startMarker.length());
        }

        return unX;
    }
}
