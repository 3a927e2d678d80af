// Stand-in for the NIM SDK's CustomMessageConfig: whether a message counts as unread.
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig {
    public boolean enableUnreadCount = true;
}
