// Stand-in for the COS SDK's CosXmlServiceConfig: the app id and region the objects belong to.
package com.tencent.cos.xml;

/**
 * Builder's builder() copies the app id, region and debug flag into a fixed config.
 */
public class CosXmlServiceConfig {
    final String appid;
    final String region;
    final boolean debuggable;

    private CosXmlServiceConfig(Builder builder) {
        appid = builder.appid;
        region = builder.region;
        debuggable = builder.debuggable;
    }

    public static class Builder {
        private String appid;
        private String region;
        private boolean debuggable;

        public Builder setAppidAndRegion(String appid, String region) {
            this.appid = appid;
            this.region = region;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
