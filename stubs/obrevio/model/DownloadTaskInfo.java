// Stand-in for the obrevio download SDK's stored task row (not served): one row of download_task_info.
package obrevio.model;

import android.content.ContentValues;
import android.database.Cursor;

public class DownloadTaskInfo {
    public String taskKey;
    public String url;
    public String filePath;
    public long totalSize;
    public long completeSize;
    public int status;

    public DownloadTaskInfo(Cursor c) {
        taskKey = c.getString(c.getColumnIndexOrThrow("taskKey"));
        url = c.getString(c.getColumnIndexOrThrow("url"));
        filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
        totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
        completeSize = c.getLong(c.getColumnIndexOrThrow("completeSize"));
        status = c.getInt(c.getColumnIndexOrThrow("status"));
    }

    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("taskKey", taskKey);
        cv.put("url", url);
        cv.put("filePath", filePath);
        cv.put("totalSize", totalSize);
        cv.put("completeSize", completeSize);
        cv.put("status", status);
        return cv;
    }
}
