/*
 * Deletes everything inside the app's internal cache directory, depth first, and leaves the
 * directory itself in place.
 */
package com.branemex.common.commonutils;

import android.content.Context;

import java.io.File;

public class DataCleanManager {
    /**
     * 清除应用内部缓存 /data/data/包名/cache
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                // Children go first because File.delete cannot remove a directory that is not
                // empty.
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                }
                item.delete();
            }
        }
    }
}
