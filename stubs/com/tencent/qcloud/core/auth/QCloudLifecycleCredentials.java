// Stand-in for the COS SDK's QCloudLifecycleCredentials: credentials that hold for a time span.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
}
