// Stand-in for the COS SDK's CosXmlServiceException: a request the storage refused.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
