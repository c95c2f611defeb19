// Stand-in for the obrevio download SDK's stored thread row (not served): one row of download_thread_info.
package obrevio.model;

import android.database.Cursor;

public class DownloadThreadInfo {
    public String taskKey;
    public String url;
    public boolean acceptRange;
    public String cachePath;
    public long completeSize;
    public long start;
    public long end;
    public int threadId;

    public DownloadThreadInfo(Cursor c) {
        taskKey = c.getString(c.getColumnIndexOrThrow("taskKey"));
        url = c.getString(c.getColumnIndexOrThrow("url"));
        acceptRange = c.getInt(c.getColumnIndexOrThrow("acceptRange")) != 0;
        cachePath = c.getString(c.getColumnIndexOrThrow("cachePath"));
        completeSize = c.getLong(c.getColumnIndexOrThrow("completeSize"));
        start = c.getLong(c.getColumnIndexOrThrow("start"));
        end = c.getLong(c.getColumnIndexOrThrow("end"));
        threadId = c.getInt(c.getColumnIndexOrThrow("threadId"));
    }
}
