/*
 * Holds a log tag, a values array and a file header string; the constructor rejects a null tag or
 * fileHead but accepts a null values array.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LogTagHead {
    public String fileHead;
    public String tag;
    public String[] values;

    public LogTagHead(String tag, String[] values, String fileHead) {
        if (tag == null) {
            Intrinsics.checkNotNullParameter(null, "tag");
            throw null;
        }
        if (fileHead == null) {
            Intrinsics.checkNotNullParameter(null, "fileHead");
            throw null;
        }
        this.tag = tag;
        this.values = values;
        this.fileHead = fileHead;
    }
}
