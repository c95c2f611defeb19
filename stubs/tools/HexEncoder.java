// Stand-in for the face SDK's encoding helper (not served): bytes as lower-case hex.
package tools;

public class HexEncoder {
    public static String encode(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
