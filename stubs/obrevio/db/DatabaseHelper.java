// Stand-in for the obrevio download SDK's database helper (not served): the task and thread tables DownloadDatabase reads and writes.
package obrevio.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name) {
        super(context, TextUtils.isEmpty(name) ? "obrevio_download.db" : name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download_task_info (taskKey TEXT PRIMARY KEY, url TEXT, filePath TEXT,"
                + " totalSize INTEGER, completeSize INTEGER, status INTEGER)");
        db.execSQL("CREATE TABLE download_thread_info (taskKey TEXT, url TEXT, acceptRange INTEGER, cachePath TEXT,"
                + " completeSize INTEGER, start INTEGER, \"end\" INTEGER, threadId INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
