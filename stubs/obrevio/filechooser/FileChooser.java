// Stand-in for the obrevio SDK's web file chooser (not served): hands the picked file (or none) back to the page.
package obrevio.filechooser;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;

public class FileChooser {
    public Activity activity;
    public boolean choosing;
    public ValueCallback<Uri[]> filePathCallback;
    public ValueCallback<Uri> uploadMessage;
    public String acceptType;

    public FileChooser(Activity activity) {
        this.activity = activity;
    }

    /** The picker's answer: the picked file, or null when nothing was picked. */
    public void onResult(Uri uri) {
        if (uri == null) {
            cancel();
            return;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{uri});
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
        }
        clear();
    }

    public void cancel() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
        clear();
    }

    private void clear() {
        filePathCallback = null;
        uploadMessage = null;
        choosing = false;
    }
}
