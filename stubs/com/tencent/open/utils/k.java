// Stand-in for the QQ SDK's string helper k: a string's UTF-8 bytes.
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public final class k {
    private k() {
    }

    public static byte[] i(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
