// Stand-in for the COS SDK's BasicLifecycleCredentialProvider: the app supplies the credentials; the local storage stand-in needs none.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider {
    protected abstract QCloudLifecycleCredentials fetchNewCredentials();
}
