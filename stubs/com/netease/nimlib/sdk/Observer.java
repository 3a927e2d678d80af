// Stand-in for the NIM SDK's Observer: receives the IM stand-in's events.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
