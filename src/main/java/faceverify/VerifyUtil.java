package faceverify;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import faceverify.util.SdkLog;

/**
 * 扫脸核验的工具：埋点、预览模糊、设备令牌与请求加密
 */
public class VerifyUtil {
    private static int traces;

    /** 记录埋点，返回本次埋点的编号 */
    public static String trace(int event, Object extra) {
        traces++;
        SdkLog.logDebug(new Object[]{"trace-->", event, extra});
        return String.valueOf(traces);
    }

    public static void reset() {
        traces = 0;
    }

    /** 缩小后的预览帧：再缩小 radius+1 倍后放大回原尺寸，得到模糊效果 */
    public static Bitmap blur(Bitmap bitmap, int radius, boolean recycleSource) {
        int w = Math.max(1, bitmap.getWidth() / (radius + 1));
        int h = Math.max(1, bitmap.getHeight() / (radius + 1));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        Bitmap out = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
        if (recycleSource && out != bitmap) {
            bitmap.recycle();
        }
        return out;
    }

    public static String getApdidToken(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** AES/CBC，密钥即向量 */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher.doFinal(data);
    }
}
