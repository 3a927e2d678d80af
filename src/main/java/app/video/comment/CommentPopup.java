/*
 * A bottom popup whose container holds a comment list fragment and, on demand, a reply panel laid
 * over it. onCreate sizes the container and adds the list fragment. Choosing a comment reaches
 * showReplyFragment through ShowReplyAction, which adds the reply fragment and hides the list. The
 * reply fragment's callback runs showCommentListFragment, which removes it and shows the list
 * again. The activity and the list fragment are each resolved lazily, once per popup, so every
 * transaction works on the same instances.
 */
package app.video.comment;

import kotlin.LazyKt;
import app.coroutine.tasks.CommentReplyListFragment;
import app.coroutine.tasks.VideoCommentListFragment;

import app.util.AppUtils;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorvinix.video.R;
import com.dorvinix.video.model.VideoCommentModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描述：自定义评论频道列表视图
 */
public final class CommentPopup extends BottomPopupView {

    /**
     * The reply fragment added most recently, or null before any reply panel has opened;
     * showCommentListFragment reads it to know what to remove.
     */
    public CommentReplyListFragment replyFragment;
    public final Lazy mContextDelegate;
    public final Lazy commentListDelegate;
    public String videoId;

    public CommentPopup(Context context, String videoId) {
        super(context);
        mContextDelegate = LazyKt.lazy(new ActivityContextProvider(context));
        // The factory runs on first getValue and reads videoId then, so the assignment below is
        // already in place when onCreate first asks for the list.
        commentListDelegate = LazyKt.lazy(new ReplyFragmentFactory(this));
        this.videoId = videoId;
    }

    /**
     * 移除回复面板并重新显示评论列表
     */
    public static void showCommentListFragment(CommentPopup popup) {
        CommentReplyListFragment replyFragment = popup.replyFragment;
        if (replyFragment != null) {
            FragmentActivity activity = popup.getMContext();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
            // Uses the same left-enter/right-exit pair as the showFragment call below, so the
            // reply panel slides out while the list slides back.
            transaction.setCustomAnimations(R.anim.left_enter, R.anim.right_exit, 0, 0);
            transaction.remove(replyFragment);
            transaction.commit();
        }
        // Runs even when no reply fragment exists.
        AppUtils.showFragment(popup.getMContext(), popup.getVideoCommentListFragment(), R.anim.left_enter, R.anim.right_exit);
    }

    public void showReplyFragment(VideoCommentModel model) {
        CommentReplyListFragment fragment = CommentReplyListFragment.Companion.newInstance(model);
        fragment.showCommentListCallback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showCommentListFragment(CommentPopup.this);
                return Unit.INSTANCE;
            }
        };
        this.replyFragment = fragment;
        // Adds the reply panel and hides the list with the same animations, so one enters from the
        // right as the other leaves to the left.
        AppUtils.addFragment(getMContext(), replyFragment, R.id.commentFragmentContainer, R.anim.right_enter, R.anim.left_exit);
        AppUtils.hideFragment(getMContext(), getVideoCommentListFragment(), R.anim.right_enter, R.anim.left_exit);
    }

    private AppCompatActivity getMContext() {
        return (AppCompatActivity) mContextDelegate.getValue();
    }

    private VideoCommentListFragment getVideoCommentListFragment() {
        return (VideoCommentListFragment) commentListDelegate.getValue();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }

    @Override
    public int getMaxHeight() {
        // Three quarters of the window height, e.g. 2000 px gives 1500.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getWindowHeight(getContext()) * 0.75f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FrameLayout commentFragmentContainer = (FrameLayout) findViewById(R.id.commentFragmentContainer);
        Intrinsics.checkNotNullExpressionValue(commentFragmentContainer, "commentFragmentContainer");
        // Gives the container a fixed height, so both fragments it hosts get the same height.
        commentFragmentContainer.getLayoutParams().height = getMaxHeight();
        AppUtils.addFragment(getMContext(), getVideoCommentListFragment(), R.id.commentFragmentContainer);
    }
}
