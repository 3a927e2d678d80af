// Stand-in for LiteAV's TXUGCPartsManager: the recorded pieces, as files.
package com.tencent.ugc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {
    final List<String> parts = new ArrayList<>();

    public void deleteAllParts() {
        for (String part : parts) {
            new File(part).delete();
        }
        parts.clear();
    }
}
