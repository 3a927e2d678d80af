/*
 * Appends a fixed text to a file when run, and is built with the target path and the text. The
 * file is opened in append mode, so earlier content stays and a missing file is created. A failed
 * open or write prints the stack trace and logs an error under the "LogUtils" tag.
 */
package app.core;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public final class FileLogWriter implements Runnable {
    public final String content;
    public final String filePath;

    @Override
    public final void run() {
        BufferedWriter bufferedWriter = null;
        try {
            BufferedWriter bufferedWriter2 = new BufferedWriter(new FileWriter(filePath,true));
            bufferedWriter = bufferedWriter2;
            bufferedWriter.write(content);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("LogUtils", "log to " + this.filePath + " failed!");
        } finally {
            // The writer is null when the FileWriter constructor threw, so close is only tried on
            // a writer that was opened; a failing close is printed and ignored.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    public FileLogWriter(String str, String str2) {
        this.filePath = str;
        this.content = str2;
    }
}
