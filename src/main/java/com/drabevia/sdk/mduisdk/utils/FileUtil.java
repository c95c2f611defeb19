package com.drabevia.sdk.mduisdk.utils;

import java.io.File;

public class FileUtil {

    public static boolean deleteFile(File file) {
        return FileUtils.deleteFile(file);
    }
}
