// Stand-in for the NIM SDK's VideoAttachment: a video file, its length and size, and where its thumbnail goes.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class VideoAttachment extends FileAttachment {
    private final long duration;
    private final int width;
    private final int height;

    public VideoAttachment(String path, long duration, int width, int height) {
        super(path);
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    /** Set once a thumbnail has been written to getThumbPathForSave. */
    public String getThumbPath() {
        return new File(getThumbPathForSave()).exists() ? getThumbPathForSave() : null;
    }

    public String getThumbPathForSave() {
        return getPath() + ".thumb.jpg";
    }

    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
