// Stand-in for the NIM UIKit's AttachmentStore: checks for and writes attachment files.
package com.netease.nim.uikit.common.util.file;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AttachmentStore {
    private AttachmentStore() {
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** Writes the bitmap as a JPEG, making the folders it needs; recycles it after if asked. */
    public static boolean saveBitmap(Bitmap bitmap, String path, boolean recycle) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
    }
}
