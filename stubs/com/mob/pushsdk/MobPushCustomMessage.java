// Stand-in for MobPush's MobPushCustomMessage: a pushed message without a notification.
package com.mob.pushsdk;

public class MobPushCustomMessage {
    private final String content;

    public MobPushCustomMessage(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return content;
    }
}
