/*
 * Stores download task rows and per-thread rows in SQLite, keyed by taskKey. Each method opens a
 * writable database from the helper, does one query, update, insert batch or delete, and closes
 * the database in a finally block. Errors are printed and swallowed: queryTask then returns null,
 * queryThreads returns whatever it has collected, and the write methods return normally. The
 * handle lives in a shared field, so calls on one instance must not overlap, or one call's finally
 * could close a handle another is using.
 */
package obrevio.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import obrevio.db.DatabaseHelper;
import obrevio.model.DownloadTaskInfo;
import obrevio.model.DownloadThreadInfo;

/**
 * The type Download database.
 */
public final class DownloadDatabase {

    /**
     * Reassigned by every method and closed at its end, so between calls it holds only a closed
     * handle.
     */
    SQLiteDatabase database;
    DatabaseHelper helper;

    /**
     * Instantiates a new Download database.
     *
     * @param context the context
     */
    public DownloadDatabase(Context context) {
        this.helper = new DatabaseHelper(context, "");
    }

    /**
     * Query task download task info.
     *
     * @param taskKey the task key
     * @return the download task info
     */
    public final DownloadTaskInfo queryTask(String taskKey) {
        DownloadTaskInfo info = null;
        try {
            this.database = helper.getWritableDatabase();
            Cursor c = database.query("download_task_info",
                    null,
                    "taskKey= ?",
                    new String[]{taskKey},
                    null, null, null);
            // Only the first matching row is read; with no match, info stays null.
            if (c != null && c.moveToFirst()) {
                info = new DownloadTaskInfo(c);
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.database != null) {
                this.database.close();
            }
        }
        return info;
    }

    /**
     * Replace threads.
     *
     * @param taskKey the task key
     * @param values  the values
     */
    public final void replaceThreads(String taskKey,
                                     List<DownloadThreadInfo> values) {
        try {
            // deleteThreads opens and closes its own handle, so a fresh one is fetched next. The
            // delete and the inserts run without a transaction, so if an exception stops the loop
            // partway, only the rows inserted so far remain.
            deleteThreads(taskKey);
            this.database = helper.getWritableDatabase();
            ContentValues cv;
            for (DownloadThreadInfo info : values) {
                cv = new ContentValues();
                cv.put("taskKey", info.taskKey);
                cv.put("url", info.url);
                cv.put("acceptRange", info.acceptRange);
                cv.put("cachePath", info.cachePath);
                cv.put("completeSize", info.completeSize);
                cv.put("start", info.start);
                cv.put("end", info.end);
                cv.put("threadId", info.threadId);
                // Each row stores the entry's own taskKey, not the argument, so the two must agree
                // for queryThreads to find the rows.
                database.insert("download_thread_info", "", cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.database != null) {
                this.database.close();
            }
        }
    }

    /**
     * Update task.
     *
     * @param info the info
     */
    public final void updateTask(DownloadTaskInfo info) {
        try {
            this.database = helper.getWritableDatabase();
            // Matches rows by info.taskKey. If no row exists, update changes nothing and no row is
            // inserted.
            this.database.update("download_task_info",
                    info.toContentValues(),
                    "taskKey=?",
                    new String[]{info.taskKey});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.database != null) {
                this.database.close();
            }
        }
    }

    /**
     * Query threads list.
     *
     * @param taskKey the task key
     * @return the list
     */
    public final List<DownloadThreadInfo> queryThreads(String taskKey) {
        // Never returns null: no rows or an error leave the list empty or holding the rows read
        // before the failure.
        List<DownloadThreadInfo> list = new ArrayList<>();
        try {
            this.database = helper.getWritableDatabase();
            Cursor cursor = database.query("download_thread_info",
                    null,
                    "taskKey= ?",
                    new String[]{taskKey},
                    null, null, null);
            // Rows come in whatever order the cursor returns them, since no ordering is requested.
            while (cursor != null && cursor.moveToNext()) {
                list.add(new DownloadThreadInfo(cursor));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.database != null) {
                this.database.close();
            }
        }
        return list;
    }

    /**
     * Delete threads.
     *
     * @param taskKey the task key
     */
    public final void deleteThreads(String taskKey) {
        try {
            this.database = helper.getWritableDatabase();
            // Removes every thread row for the key; finding no match is not an error.
            database.delete("download_thread_info",
                    "taskKey=?", new String[]{taskKey});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.database != null) {
                this.database.close();
            }
        }
    }

}
