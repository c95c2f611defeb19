// Stand-in for the DTF face verification SDK (not served): events go to the Android log.
package com.dtf.face.log;

import android.util.Log;

import java.util.Arrays;

public class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void recordEvent(RecordLevel level, String event, String... keysAndValues) {
        String line = event + " " + Arrays.toString(keysAndValues);
        if (level == RecordLevel.LOG_ERROR) {
            Log.e("RecordService", line);
        } else {
            Log.i("RecordService", line);
        }
    }
}
