// Stand-in for the little-game SDK's screenshot task (not served): draws the game page with the QR image over it, saves a JPEG and hands back its path.
package wowan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lz.aiwan.littlegame.activity.H5GameActivity;
import com.lz.aiwan.littlegame.bean.IOnScreenShot;
import com.lz.aiwan.littlegame.utils.H5GameBridge;

import org.json.JSONObject;

import java.io.File;

public class ScreenShotTask implements Runnable {
    private final H5GameActivity activity;
    private final String ewmPath;
    private final int ewmPixel;
    private final IOnScreenShot callback;
    private final int width, height;
    private final float ewmMinY, ewmMinX;

    public ScreenShotTask(JSONObject param, H5GameActivity activity, String ewmPath, int ewmPixel, IOnScreenShot callback,
                          int width, int height, float ewmMinY, float ewmMinX) {
        this.activity = activity;
        this.ewmPath = ewmPath;
        this.ewmPixel = ewmPixel;
        this.callback = callback;
        this.width = width;
        this.height = height;
        this.ewmMinY = ewmMinY;
        this.ewmMinX = ewmMinX;
    }

    @Override
    public void run() {
        String path = "";
        Bitmap page = H5GameBridge.captureViewBitmap(H5GameActivity.getGameWebView(activity), false);
        if (page != null) {
            Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shot);
            canvas.drawBitmap(Bitmap.createScaledBitmap(page, width, height, true), 0, 0, null);
            Bitmap ewm = BitmapFactory.decodeFile(ewmPath);
            if (ewm != null && ewmPixel > 0) {
                canvas.drawBitmap(Bitmap.createScaledBitmap(ewm, ewmPixel, ewmPixel, true), ewmMinX * width, ewmMinY * height, null);
            }
            String dir = H5GameBridge.accessGetExternalDirPath(activity);
            File file = new File(dir, "h5game_shot_" + System.currentTimeMillis() + ".jpg");
            if (H5GameBridge.accessSaveBitmapAsJpeg(file.getPath(), shot)) {
                path = file.getPath();
            }
        }
        final String result = path;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onScreenShot(result);
            }
        });
    }
}
