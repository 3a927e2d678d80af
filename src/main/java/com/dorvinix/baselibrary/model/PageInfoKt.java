package com.dorvinix.baselibrary.model;

import kotlin.Metadata;

@Metadata(d1 = "\0\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\0\u001a\u0006\u0010\u0002\u001a\u00020\u0003\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0004", d2 = {"PER_PAGE_SIZE", "", "getQueryDefaultStartTime", "", "baseLibrary_release"}, mv = {1, 1, 16})
public final class PageInfoKt {
    public static final int PER_PAGE_SIZE = 20;
    
    public static final long getQueryDefaultStartTime() {
        return System.currentTimeMillis();
    }
}
