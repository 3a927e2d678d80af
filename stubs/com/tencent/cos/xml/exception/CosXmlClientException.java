// Stand-in for the COS SDK's CosXmlClientException: a request that failed on this side.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
