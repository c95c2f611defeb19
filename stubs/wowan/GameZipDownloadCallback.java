// Stand-in for the little-game SDK's game-zip download handler (not served): shows progress, unpacks the zip into the game's version folder and loads it; a failed download loads the game's page instead.
package wowan;

import com.lz.aiwan.littlegame.activity.H5GameActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class GameZipDownloadCallback implements HttpUtil.DownloadCallback {
    private final H5GameActivity activity;
    private final String dir;
    private final String name;

    public GameZipDownloadCallback(H5GameActivity activity, String dir, String name) {
        this.activity = activity;
        this.dir = dir;
        this.name = name;
    }

    @Override
    public void onProgress(int percent) {
        H5GameActivity.getLoadingProgress(activity).setProgress(percent);
        H5GameActivity.getLoadingPercentText(activity).setText(percent + "%");
    }

    @Override
    public void onFinish(boolean ok, File file) {
        File target = new File(dir, name.replace(".zip", ""));
        if (ok && unzip(file, target)) {
            file.delete();
            activity.loadGameResource();
        } else {
            file.delete();
            H5GameActivity.callLoadGameUrlInWebView(activity);
        }
    }

    private static boolean unzip(File zip, File target) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            byte[] b = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                if (!out.getCanonicalPath().startsWith(target.getCanonicalPath())) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(b)) > 0) os.write(b, 0, n);
                }
            }
            return new File(target, "index.html").exists();
        } catch (Exception e) {
            LogUtil.e("unzip " + zip + ": " + e);
            return false;
        }
    }
}
