// Stand-in for the face SDK's signing-key helper (not served): the key is the Base64 form of the given bytes.
package tools;

import android.util.Base64;

public class KeyEncoder {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
