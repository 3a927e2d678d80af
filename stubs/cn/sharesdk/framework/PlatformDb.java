// Stand-in for ShareSDK's PlatformDb: what a platform sign-in left behind; nothing, as no client is installed.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getToken() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String get(String key) {
        return null;
    }
}
