// Stand-in for the NIM UIKit's NimUIKitImpl: the kit's options, with read receipts on.
package com.netease.nim.uikit.impl;

public final class NimUIKitImpl {
    private static final UIKitOptions options = new UIKitOptions();

    private NimUIKitImpl() {
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static final class UIKitOptions {
        public boolean shouldHandleReceipt = true;
    }
}
