// Stand-in for the COS SDK's DeleteMultiObjectRequest: delete several keys at once.
package com.tencent.cos.xml.model.object;

import com.tencent.cos.xml.model.CosXmlRequest;

import java.util.ArrayList;
import java.util.List;

public class DeleteMultiObjectRequest extends CosXmlRequest {
    private final List<String> keys;
    private boolean quiet;

    public DeleteMultiObjectRequest(String bucket, List<String> keys) {
        super(bucket);
        this.keys = new ArrayList<>(keys);
    }

    public List<String> getKeys() {
        return keys;
    }

    /** Quiet asks for no per-key report; the stand-in gives none anyway. */
    public void setQuiet(boolean quiet) {
        this.quiet = quiet;
    }
}
