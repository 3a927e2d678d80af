/*
 * Builds a chat message input bar that switches between a text field and a hold-to-record button,
 * with an emoji panel and a more-actions panel that slide up beneath it. The layout is inflated
 * into the view itself. The two panels and the AudioRecorder are created lazily by their factory
 * classes the first time they are read. Clicks and text changes go through small Function objects
 * to the show and hide setters, and each panel hides the other before it appears. Everything the
 * host must handle is reported through the OnAction listener: sending text or audio, media picks
 * and recording progress. Recording is driven by the record button's touch handler, and the
 * recorder calls back into this class.
 */
package com.netease.nim.uikit.doorView.message.inputView;

import kotlin.LazyKt;

import app.ui.click.TextWatcherAdapter;

import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatEditText;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.doorView.message.panel.emoji.EmojiPanelView;
import com.netease.nim.uikit.doorView.message.panel.more.MorePanelView;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

public final class InputView extends LinearLayout implements IAudioRecordCallback {
    /**
     * Last cancel state reported through onCancelAudioRecord. It is reset to false each time a
     * recording starts, so a move only notifies when the state flips.
     */
    public boolean cancelled;
    /**
     * Holds the EmojiPanelView built by EmojiPanelFactory on the first getEmojiPanelView call. The
     * panel is added to contentLayout only the first time it is shown.
     */
    public final Lazy emojiPanelView$delegate;
    /**
     * Set at once by setShowEmojiPanel, before the 50 ms delayed show runs, so a second tap inside
     * that delay already sees the new state and toggles it back.
     */
    public boolean isShowEmojiPanel;
    public boolean isShowMorePanel;
    /**
     * True while the record button replaces the text field; it changes only through setVoiceShow.
     */
    public boolean isVoiceShow;
    public OnAction onAction;
    public Function1<? super Boolean, Unit> onSoftInputChangeListener;
    public final Lazy morePanelView$delegate;
    /**
     * Built by AudioRecorderFactory with this view as the recorder callback, so the onRecord
     * methods below receive its events.
     */
    public final Lazy audioMessageHelper$delegate;
    /**
     * Set when the recorder reports onRecordStart and cleared in onEndAudioRecord. It gates cancel
     * notifications and the failure toast.
     */
    public boolean started;
    /**
     * True from a permitted ACTION_DOWN on the record button until ACTION_UP or ACTION_CANCEL.
     * Move and up events act only while it is set.
     */
    public boolean touched;
    /**
     * The result of inflating with attachToRoot true, which is this InputView itself, so
     * view.findViewById and findViewById search the same tree.
     */
    public final View view;

    /**
     * Feeds a KEYCODE_DEL (67) down and up pair, KeyEvent actions 0 and 1, straight to the message
     * field. The field's own key handling then removes text as a backspace key would. Used by the
     * emoji panel's delete tap and its long-press delete.
     */
    final void deleteInput() {
        KeyEvent keyEventAction = new KeyEvent(0, 67);
        KeyEvent keyEventUp = new KeyEvent(1, 67);
        ((EmojiAppCompatEditText) this.view.findViewById(R.id.messageInputEt)).onKeyDown(67, keyEventAction);
        ((EmojiAppCompatEditText) this.view.findViewById(R.id.messageInputEt)).onKeyUp(67, keyEventUp);
    }

    /**
     * Always adds the emoji at the end of the text, not at the cursor, and moves the cursor to the
     * end. Example: with "ab" in the field and a two-char emoji, the field holds four chars and
     * the selection is set to 4.
     */
    final void emojiClick(CharSequence emojiStr) {
        EmojiAppCompatEditText messageInputEt = (EmojiAppCompatEditText) this.view.findViewById(R.id.messageInputEt);
        Editable editableText = messageInputEt.getText();
        // getText may return null; both null and empty text take this branch, where the text
        // becomes just the emoji and the cursor sits after it.
        if (editableText == null || editableText.length() == 0) {
            messageInputEt.setText(emojiStr);
            messageInputEt.setSelection(emojiStr.length());
            return;
        }
        messageInputEt.setText(editableText.append(emojiStr));
        messageInputEt.setSelection(messageInputEt.getText().length());
    }

    // A touch that leaves the button sideways or moves more than 40px above it counts as cancel.
    private final boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: for a button at screen x 100, y 500 with width 200, rawX 350 is past 300 and
        // cancels. rawY 455 is above 460 and cancels. rawY 470, or any point below the button,
        // does not cancel.
        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() || event.getRawY() < location[1] - 40;
    }

    /**
     * Slides the panel up from one full panel height below its place to its resting position over
     * 300 ms, slowing near the end. Type 1 makes all four values relative to the panel itself.
     */
    private final void setPanelInAnimation(View panel) {
        TranslateAnimation animation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator(1.2f));
        panel.startAnimation(animation);
    }

    /**
     * Showing hides the keyboard. After 50 ms it hides the more panel, then either attaches the
     * emoji panel to contentLayout on first use or makes it visible again, animates it in and
     * calls onPanelShow. Hiding cancels any running slide and sets an attached panel to GONE. The
     * panel is never removed, so later shows take the visibility branch.
     */
    final void setShowEmojiPanel(boolean value) {
        Runnable action;
        this.isShowEmojiPanel = value;
        if (value) {
            EmojiAppCompatEditText messageInputEt = (EmojiAppCompatEditText) this.view.findViewById(R.id.messageInputEt);
            AppUtils.hideKeyboard(messageInputEt);
            if (getEmojiPanelView().getParent() == null) {
                action = new Runnable() {
                    @Override
                    public final void run() {
                        setShowMorePanel(false);
                        ((FrameLayout) findViewById(R.id.contentLayout)).addView(getEmojiPanelView());
                        setPanelInAnimation(getEmojiPanelView());
                        OnAction onAction = InputView.this.onAction;
                        if (onAction != null) {
                            onAction.onPanelShow();
                        }
                    }
                };
            } else {
                action = new Runnable() {
                    @Override
                    public final void run() {
                        setShowMorePanel(false);
                        getEmojiPanelView().setVisibility(View.VISIBLE);
                        setPanelInAnimation(getEmojiPanelView());
                        OnAction onAction = InputView.this.onAction;
                        if (onAction != null) {
                            onAction.onPanelShow();
                        }
                    }
                };
            }
            // Because of this delay the flag is already true while the panel is not yet on screen.
            this.view.postDelayed(action, 50);
        } else if (getEmojiPanelView().getParent() != null) {
            Animation animation = getEmojiPanelView().getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            getEmojiPanelView().setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of setShowEmojiPanel for the more panel. Its delayed action hides the emoji panel
     * first, so opening either panel closes the other.
     */
    final void setShowMorePanel(boolean value) {
        Runnable action;
        this.isShowMorePanel = value;
        if (value) {
            EmojiAppCompatEditText messageInputEt = (EmojiAppCompatEditText) this.view.findViewById(R.id.messageInputEt);
            AppUtils.hideKeyboard(messageInputEt);
            if (getMorePanelView().getParent() == null) {
                action = new Runnable() {
                    @Override
                    public final void run() {
                        setShowEmojiPanel(false);
                        ((FrameLayout) findViewById(R.id.contentLayout)).addView(getMorePanelView());
                        setPanelInAnimation(getMorePanelView());
                        OnAction onAction = InputView.this.onAction;
                        if (onAction != null) {
                            onAction.onPanelShow();
                        }
                    }
                };
            } else {
                action = new Runnable() {
                    @Override
                    public final void run() {
                        setShowEmojiPanel(false);
                        getMorePanelView().setVisibility(View.VISIBLE);
                        setPanelInAnimation(getMorePanelView());
                        OnAction onAction = InputView.this.onAction;
                        if (onAction != null) {
                            onAction.onPanelShow();
                        }
                    }
                };
            }
            this.view.postDelayed(action, 50);
        } else if (getMorePanelView().getParent() != null) {
            Animation animation = getMorePanelView().getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            getMorePanelView().setVisibility(View.GONE);
        }
    }

    /**
     * Voice mode hides the audio toggle and the text field and shows the text toggle and the
     * record button. Text mode does the reverse and raises the soft keyboard. The record button
     * goes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private final void setVoiceShow(boolean value) {
        this.isVoiceShow = value;
        if (value) {
            ((AppCompatImageView) this.view.findViewById(R.id.buttonAudioMessage)).setVisibility(View.GONE);
            ((AppCompatImageView) this.view.findViewById(R.id.buttonTextMessage)).setVisibility(View.VISIBLE);
            ((EmojiAppCompatEditText) this.view.findViewById(R.id.messageInputEt)).setVisibility(View.GONE);
            ((AppCompatButton) this.view.findViewById(R.id.audioRecordBtn)).setVisibility(View.VISIBLE);
            return;
        }
        ((AppCompatImageView) this.view.findViewById(R.id.buttonAudioMessage)).setVisibility(View.VISIBLE);
        ((AppCompatImageView) this.view.findViewById(R.id.buttonTextMessage)).setVisibility(View.GONE);
        EmojiAppCompatEditText messageInputEt = (EmojiAppCompatEditText) this.view.findViewById(R.id.messageInputEt);
        messageInputEt.setVisibility(View.VISIBLE);
        ((AppCompatButton) this.view.findViewById(R.id.audioRecordBtn)).setVisibility(View.INVISIBLE);
        AppUtils.showSoftInput(messageInputEt);
    }

    /**
     * Callbacks the host implements. Every call site checks onAction for null, so with no listener
     * set, taps are ignored and recording never starts because the permission check is never
     * reached.
     */
    public interface OnAction {
        /**
         * Asked on each ACTION_DOWN of the record button; returning false leaves that touch
         * without effect.
         */
        boolean checkRecordPermission();

        /**
         * Called only when the cancel state flips while a recording is under way; true means the
         * finger is now outside the keep area.
         */
        void onCancelAudioRecord(boolean cancel);

        void onEndAudioRecord();

        void onPanelMoreLocationClick();

        void onPanelMorePicClick();

        void onPanelMoreVideoClick();

        void onPanelSendMsgClick(CharSequence msg);

        /**
         * Receives the finished file, its length and its type from onRecordSuccess.
         */
        void onPanelSendVoiceClick(File audioFile, long audioLength, RecordType recordType);

        /**
         * Called after a panel has been added or made visible and its slide-in has started.
         */
        void onPanelShow();

        void onStartAudioRecord();
    }

    @Override
    public void onRecordCancel() {
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
    }

    @Override
    public void onRecordReady() {
    }

    public final void setOnAction(OnAction onAction2) {
        this.onAction = onAction2;
    }

    public final void setOnSoftInputChangeListener(Function1<? super Boolean, Unit> listener) {
        this.onSoftInputChangeListener = listener;
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view, sets up the lazy panel and recorder holders, makes the
     * layout vertical (orientation 1) and wires the clicks and the record button. No panel or
     * recorder is created yet.
     */
    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.view = LayoutInflater.from(context).inflate(R.layout.im_message_input_view, this, true);
        // Each lazy holder runs its factory once, on its first getValue, and returns the same
        // object afterwards.
        this.emojiPanelView$delegate = LazyKt.lazy(new EmojiPanelFactory(this, context));
        this.morePanelView$delegate = LazyKt.lazy(new MorePanelFactory(this, context));
        this.audioMessageHelper$delegate = LazyKt.lazy(new AudioRecorderFactory(this, context));
        setOrientation(1);
        initView();
        initAudioRecordButton();
    }

    public InputView(Context context) {
        this(context, null, 0);
    }

    /**
     * All clicks are debounced through AppUtils.onClick. Tapping the input closes both
     * panels and reopens the keyboard.
     */
    private final void initView() {
        EmojiAppCompatEditText messageInputEt = (EmojiAppCompatEditText) this.view.findViewById(R.id.messageInputEt);
        AppUtils.onClick(messageInputEt, new HidePanelsClick(this));
        TextWatcherAdapter textWatcher = new TextWatcherAdapter();
        // On every edit, TextChangeListener swaps between the send button and the more button.
        textWatcher.onTextChangedListener = new TextChangeListener(this);
        messageInputEt.addTextChangedListener(textWatcher);
        TextView sendMessageBtn = (TextView) this.view.findViewById(R.id.sendMessageBtn);
        AppUtils.onClick(sendMessageBtn, new SendClick(this));
        ImageView emojiButton = (ImageView) this.view.findViewById(R.id.emojiButton);
        AppUtils.onClick(emojiButton, new EmojiClick(this));
        ImageView moreFunBtn = (ImageView) this.view.findViewById(R.id.MoreFunBtn);
        AppUtils.onClick(moreFunBtn, new MoreClick(this));
        AppCompatImageView buttonAudioMessage = (AppCompatImageView) this.view.findViewById(R.id.buttonAudioMessage);
        AppUtils.onClick(buttonAudioMessage, new AudioClick(this));
        AppCompatImageView buttonTextMessage = (AppCompatImageView) this.view.findViewById(R.id.buttonTextMessage);
        AppUtils.onClick(buttonTextMessage, new TextClick(this));
    }

    private final EmojiPanelView getEmojiPanelView() {
        return (EmojiPanelView) this.emojiPanelView$delegate.getValue();
    }

    private final MorePanelView getMorePanelView() {
        return (MorePanelView) this.morePanelView$delegate.getValue();
    }

    private final AudioRecorder getAudioMessageHelper() {
        return (AudioRecorder) this.audioMessageHelper$delegate.getValue();
    }

    private final void initAudioRecordButton() {
        ((AppCompatButton) this.view.findViewById(R.id.audioRecordBtn)).setOnTouchListener(new View.OnTouchListener() {
            // Down starts recording, move updates the cancel state, up or cancel ends the recording.
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Action 0 is ACTION_DOWN. Recording starts only if a listener exists and grants
                // permission; otherwise touched stays false and later events are ignored.
                if (event.getAction() == 0) {
                    OnAction action = InputView.this.onAction;
                    if (action != null && action.checkRecordPermission()) {
                        InputView.this.touched = true;
                        onStartAudioRecord();
                    }
                } else if (event.getAction() != 3 && event.getAction() != 1) {
                    if (event.getAction() == 2 && InputView.this.touched) {
                        InputView.this.touched = true;
                        // Reports a cancel-state change only; the recorder keeps running until the
                        // finger lifts.
                        cancelAudioRecord(isCancelled(v, event));
                    }
                } else if (InputView.this.touched) {
                    InputView.this.touched = false;
                    // The position at lift decides whether the recording is cancelled, and that
                    // flag is passed on to completeRecord.
                    onEndAudioRecord(isCancelled(v, event));
                }
                // Returning false leaves the event to the button's own handling as well.
                return false;
            }
        });
    }

    /**
     * Resets cancelled so that the first move outside the button is reported. started stays false
     * until the recorder calls onRecordStart.
     */
    private final void onStartAudioRecord() {
        getAudioMessageHelper().startRecord();
        this.cancelled = false;
    }

    /**
     * Clears started, completes the recording with the given cancel flag, restores the button's
     * idle text and background, and tells the host. Any resulting file arrives through
     * onRecordSuccess.
     */
    private final void onEndAudioRecord(boolean cancel) {
        this.started = false;
        getAudioMessageHelper().completeRecord(cancel);
        ((AppCompatButton) findViewById(R.id.audioRecordBtn)).setText(R.string.record_audio);
        ((AppCompatButton) findViewById(R.id.audioRecordBtn)).setBackgroundResource(R.drawable.im_shape_msg_input_bg);
        OnAction onAction2 = this.onAction;
        if (onAction2 != null) {
            onAction2.onEndAudioRecord();
        }
    }

    /**
     * Notifies only while started, and only when the state differs from the last one reported.
     * Example: moving out and then back in gives true and then false, while repeated moves outside
     * give a single true.
     */
    private final void cancelAudioRecord(boolean cancel) {
        if (this.started && this.cancelled != cancel) {
            this.cancelled = cancel;
            OnAction onAction2 = this.onAction;
            if (onAction2 != null) {
                onAction2.onCancelAudioRecord(cancel);
            }
        }
    }

    /**
     * Hides the keyboard and makes the input unfocusable, then closes both panels. The focus
     * change happens only when an InputMethodManager was found.
     */
    public final void hideAllPanel() {
        EmojiAppCompatEditText messageInputEt = (EmojiAppCompatEditText) this.view.findViewById(R.id.messageInputEt);
        Object systemService = messageInputEt.getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(messageInputEt.getWindowToken(), 0);
            messageInputEt.setFocusable(false);
        }
        setShowEmojiPanel(false);
        setShowMorePanel(false);
    }

    /**
     * Back-press helper. It returns true when no panel is open, so the caller may go back.
     * Otherwise it closes both panels and returns false to consume the press.
     */
    public final boolean isCanOnBack() {
        if (!this.isShowEmojiPanel && !this.isShowMorePanel) {
            return true;
        }
        setShowEmojiPanel(false);
        setShowMorePanel(false);
        return false;
    }

    /**
     * Shows a fixed toast only if the recorder had reported a start; failures before onRecordStart
     * stay silent.
     */
    @Override
    public void onRecordFail() {
        if (this.started) {
            Context context = getContext();
            AppUtils.showToast(context, (CharSequence) "录音失败，请重试");
        }
    }

    /**
     * If the finger was lifted before the recorder started, touched is already false. The button
     * then keeps its idle look and the host gets no start event, but started is still set.
     */
    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        this.started = true;
        if (this.touched) {
            ((AppCompatButton) findViewById(R.id.audioRecordBtn)).setText(R.string.record_audio_end);
            ((AppCompatButton) findViewById(R.id.audioRecordBtn)).setBackgroundResource(R.drawable.im_shape_msg_record_pressed_bg);
            OnAction onAction2 = this.onAction;
            if (onAction2 != null) {
                onAction2.onStartAudioRecord();
            }
        }
    }

    /**
     * Forwards the finished file, its length and its record type to the host.
     */
    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        OnAction onAction2 = this.onAction;
        if (onAction2 != null) {
            onAction2.onPanelSendVoiceClick(audioFile, audioLength, recordType);
        }
    }

    // Shows the send button while there is text, the more button while the input is empty.
    private static final class TextChangeListener extends Lambda<Unit> implements Function4<CharSequence, Integer, Integer, Integer, Unit> {
        private final InputView inputView;

        TextChangeListener(InputView inputView) {
            super(4);
            this.inputView = inputView;
        }

        @Override
        public final Unit invoke(CharSequence s, Integer start, Integer before, Integer count) {
            boolean empty = s == null || s.length() == 0;
            ((TextView) this.inputView.view.findViewById(R.id.sendMessageBtn)).setVisibility(!empty ? View.VISIBLE : View.GONE);
            ((ImageView) this.inputView.view.findViewById(R.id.MoreFunBtn)).setVisibility(empty ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards the field's current Editable to onPanelSendMsgClick, then clears the field, which
     * fires TextChangeListener and swaps back to the more button. A null Editable skips both
     * steps.
     */
    private static final class SendClick extends Lambda<Unit> implements Function1<View, Unit> {
        private final InputView inputView;

        SendClick(InputView inputView) {
            super(1);
            this.inputView = inputView;
        }

        @Override
        public final Unit invoke(View it) {
            EmojiAppCompatEditText messageInputEt = (EmojiAppCompatEditText) this.inputView.view.findViewById(R.id.messageInputEt);
            Editable text = messageInputEt.getText();
            if (text != null) {
                OnAction action = this.inputView.onAction;
                if (action != null) {
                    action.onPanelSendMsgClick(text);
                }
                messageInputEt.setText(null);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Leaves voice mode first, which raises the soft keyboard, then toggles the emoji panel;
     * showing the panel hides the keyboard again.
     */
    private static final class EmojiClick extends Lambda<Unit> implements Function1<View, Unit> {
        private final InputView inputView;

        EmojiClick(InputView inputView) {
            super(1);
            this.inputView = inputView;
        }

        @Override
        public final Unit invoke(View it) {
            this.inputView.setVoiceShow(false);
            this.inputView.setShowEmojiPanel(!this.inputView.isShowEmojiPanel);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same sequence as EmojiClick, but it toggles the more panel.
     */
    private static final class MoreClick extends Lambda<Unit> implements Function1<View, Unit> {
        private final InputView inputView;

        MoreClick(InputView inputView) {
            super(1);
            this.inputView = inputView;
        }

        @Override
        public final Unit invoke(View it) {
            this.inputView.setVoiceShow(false);
            this.inputView.setShowMorePanel(!this.inputView.isShowMorePanel);
            return Unit.INSTANCE;
        }
    }

    /**
     * Switches to the record button, then hides the keyboard and both panels.
     */
    private static final class AudioClick extends Lambda<Unit> implements Function1<View, Unit> {
        private final InputView inputView;

        AudioClick(InputView inputView) {
            super(1);
            this.inputView = inputView;
        }

        @Override
        public final Unit invoke(View it) {
            this.inputView.setVoiceShow(true);
            this.inputView.hideAllPanel();
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns to the text field with the keyboard raised and closes both panels.
     */
    private static final class TextClick extends Lambda<Unit> implements Function1<View, Unit> {
        private final InputView inputView;

        TextClick(InputView inputView) {
            super(1);
            this.inputView = inputView;
        }

        @Override
        public final Unit invoke(View it) {
            this.inputView.setVoiceShow(false);
            this.inputView.setShowEmojiPanel(false);
            this.inputView.setShowMorePanel(false);
            return Unit.INSTANCE;
        }
    }
}
