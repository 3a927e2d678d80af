/*
 * Supplies the lazily created AudioRecorder for InputView. When first read, it builds an AAC
 * recorder from the stored context, passing 120 and using the InputView itself as the callback for
 * start, success and failure events.
 */
package com.netease.nim.uikit.doorView.message.inputView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.RecordType;

final class AudioRecorderFactory extends Lambda<AudioRecorder> implements Function0<AudioRecorder> {
    final InputView inputView;
    final Context context;

    AudioRecorderFactory(InputView inputView, Context context) {
        super(0);
        this.inputView = inputView;
        this.context = context;
    }

    @Override
    public final AudioRecorder invoke() {
        return new AudioRecorder(this.context, RecordType.AAC, 120, this.inputView);
    }
}
