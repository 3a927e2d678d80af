/*
 * Binds video comments to item_video_comment rows: the name, avatar, text with an optional quoted
 * parent, reply and delete actions, and the time. Taps reach the listener set by setListener
 * through ReplyClickListener and DeleteClickListener, and some reply taps go to
 * CommentUpdateCoroutine instead. A bind that carries payloads only flashes a highlight on the
 * row, and a coroutine resets it. The remaining methods wrap the base adapter's data list by data
 * index.
 */
package app.video.comment.binding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlinx.coroutines.GlobalScope;
import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;
import com.dorvinix.rclib.RCImageView;
import com.dorvinix.video.R;
import com.dorvinix.video.model.VideoCommentModel;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.image.load.ImageLoaderKt;
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;
import app.text.StringUtils;
import app.util.AppUtils;

public final class CommentAdapter extends BaseRecyclerAdapter {
    /**
     * Null until setListener is called; the click listeners check it and do nothing while it is
     * null.
     */
    public CommentActionListener listener;

    /**
     * A null context fails the parameter check after the base constructor has already received it.
     */
    public CommentAdapter(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "mContext");
            throw null;
        }
    }

    @Override
    public ContainerViewHolder initViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_comment, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…  false\n                )");
            return new ContainerViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ContainerViewHolder holder = (ContainerViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else if (list == null) {
            Intrinsics.checkNotNullParameter(null, "payloads");
            throw null;
        } else if (list.isEmpty()) {
            onBindViewHolder(holder, i);
        } else {
            // The row is held weakly, so the coroutine that resets the highlight does not keep a
            // recycled or detached view alive.
            WeakReference weakReference = new WeakReference(holder.itemView);
            holder.itemView.setBackgroundColor(Color.rgb(251, 241, 253));
            // Launched on GlobalScope with the default start, so it runs independently of the
            // adapter's lifetime.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HighlightResetBlock(weakReference, null));
        }
    }

    @Override
    public void setItemData(final ContainerViewHolder holder, int i, Object obj) {
        final VideoCommentModel videoCommentModel = (VideoCommentModel) obj;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else if (videoCommentModel != null) {
            TextView textView = (TextView) holder.getContainerView().findViewById(R.id.commentName);
            Intrinsics.checkNotNullExpressionValue(textView, "commentName");
            textView.setText(videoCommentModel.getNickname());
            RCImageView rCImageView = (RCImageView) holder.getContainerView().findViewById(R.id.commentAvatar);
            Intrinsics.checkNotNullExpressionValue(rCImageView, "commentAvatar");
            ImageLoaderKt.loadAvatar$default(rCImageView, videoCommentModel.getAvatarUrl(), null, 2);
            // A superior comment id that is empty or equals "0" takes the else branch, which shows
            // the reply count. Any other id shows plain 回复 and gets a ReplyClickListener.
            boolean emptyId = false;
            if (videoCommentModel.getSuperiorCommentId().length() == 0) {
                emptyId = true;
            }
            if (!emptyId && !Intrinsics.areEqual((Object) videoCommentModel.getSuperiorCommentId(), (Object) "0")) {
                TextView textView2 = (TextView) holder.getContainerView().findViewById(R.id.replyNum);
                Intrinsics.checkNotNullExpressionValue(textView2, "replyNum");
                textView2.setText("回复");
                TextView textView3 = (TextView) holder.getContainerView().findViewById(R.id.replyNum);
                Intrinsics.checkNotNullExpressionValue(textView3, "replyNum");
                AppUtils.onClick(textView3, new ReplyClickListener(this, videoCommentModel, i));
            } else {
                TextView textView4 = (TextView) holder.getContainerView().findViewById(R.id.replyNum);
                Intrinsics.checkNotNullExpressionValue(textView4, "replyNum");
                // Example: replayNum 0 shows just 回复, while 12 shows 12回复.
                textView4.setText(videoCommentModel.getReplayNum() == 0 ? "回复" : videoCommentModel.getReplayNum() + "回复");
                TextView textView5 = (TextView) holder.getContainerView().findViewById(R.id.replyNum);
                Intrinsics.checkNotNullExpressionValue(textView5, "replyNum");
                // On these rows, a tap goes to CommentUpdateCoroutine with the adapter, comment
                // and position instead of onReply.
                AppUtils.onClick(textView5, new CommentUpdateCoroutine(null, this, videoCommentModel, i));
            }
            final VideoCommentModel superiorComment = videoCommentModel.getSuperiorComment();
            // The quoted form is used only when the superior id is non-empty, differs from the
            // root comment id and a superior comment is present; otherwise the content is shown as
            // it is.
            if (!(!(videoCommentModel.getSuperiorCommentId().length() > 0) || Intrinsics.areEqual((Object) videoCommentModel.getSuperiorCommentId(), (Object) videoCommentModel.getRootCommentId()) || superiorComment == null)) {
                // Example: content "hi", nickname "Bo" and superior content "ok" give
                // "hi//@Bo:ok".
                String sb = videoCommentModel.getContent() + "//@" + superiorComment.getNickname() + ":" + superiorComment.getContent();
                Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder().apply(builderAction).toString()");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb);
                // Colour the "@nickname" part of the quoted reply
                int start = StringsKt.indexOf((CharSequence) sb, StringUtils.newCharBuilder('@').append(superiorComment.getNickname()).toString(), 0, false);
                // The span ends at start plus the nickname length plus 2, which covers the '@',
                // the nickname and the ':'. For "hi//@Bo:ok" the start is 4 and the end is 8, so
                // "@Bo:" is coloured. Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.comment_blue_color)), start, superiorComment.getNickname().length() + start + 2, 33);
                TextView textView6 = (TextView) holder.getContainerView().findViewById(R.id.commentContent);
                Intrinsics.checkNotNullExpressionValue(textView6, "commentContent");
                textView6.setText(spannableStringBuilder);
            } else {
                TextView textView7 = (TextView) holder.getContainerView().findViewById(R.id.commentContent);
                Intrinsics.checkNotNullExpressionValue(textView7, "commentContent");
                textView7.setText(videoCommentModel.getContent());
            }
            // The delete button shows (0 is VISIBLE) only when the comment's user id equals
            // AppUtils.getUserId. Otherwise it is hidden (8 is GONE) and its click listener is
            // dropped, so a recycled row keeps no earlier handler.
            if (Intrinsics.areEqual((Object) videoCommentModel.getUserId(), (Object) AppUtils.getUserId())) {
                LoadingButtonGroup loadingButtonGroup = (LoadingButtonGroup) holder.getContainerView().findViewById(R.id.deleteComment);
                Intrinsics.checkNotNullExpressionValue(loadingButtonGroup, "deleteComment");
                loadingButtonGroup.setVisibility(0);
                LoadingButtonGroup loadingButtonGroup2 = (LoadingButtonGroup) holder.getContainerView().findViewById(R.id.deleteComment);
                Intrinsics.checkNotNullExpressionValue(loadingButtonGroup2, "deleteComment");
                AppUtils.onClick(loadingButtonGroup2, new DeleteClickListener(holder, this, videoCommentModel, i));
            } else {
                LoadingButtonGroup loadingButtonGroup3 = (LoadingButtonGroup) holder.getContainerView().findViewById(R.id.deleteComment);
                Intrinsics.checkNotNullExpressionValue(loadingButtonGroup3, "deleteComment");
                loadingButtonGroup3.setVisibility(8);
                ((LoadingButtonGroup) holder.getContainerView().findViewById(R.id.deleteComment)).setOnClickListener(null);
            }
            TextView textView8 = (TextView) holder.getContainerView().findViewById(R.id.addTime);
            Intrinsics.checkNotNullExpressionValue(textView8, "addTime");
            textView8.setText(AppUtils.formatTime(videoCommentModel.getAddTime()));
        } else {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        }
    }

    /** The comment at data index position, or null. */
    public final Object getItem(int position) {
        return getDataAtPosition(position);
    }

    /** Puts a new comment at data index position. */
    public final void add(int position, VideoCommentModel model) {
        insertData(position, model);
    }

    /**
     * Same as add: both call insertData at the given data index.
     */
    public final void addItem(int position, VideoCommentModel model) {
        insertData(position, model);
    }

    /** Takes the comment out; false when the list is empty after it. */
    public final boolean removeItem(VideoCommentModel model) {
        // indexOf uses equals, so the first equal comment is removed; a comment not in the list
        // returns true and changes nothing.
        int position = getDataList().indexOf(model);
        return position < 0 || deleteItemAtPosition(position);
    }

    public final boolean contains(Object model) {
        // Matches with equals over the backing data list.
        return getDataList().contains(model);
    }

    public final boolean isEmpty() {
        // Delegates to hasEmptyDatas, so the result follows the base adapter's own rule for
        // emptiness.
        return hasEmptyDatas();
    }

    /** The empty row shows loading until the first page arrives. */
    public final void setEmptyView() {
        initEmptyView();
        setLoadingStatus();
    }

    public final void setListener(CommentActionListener commentActionListener) {
        // Taps do nothing until this is called; a null listener fails the parameter check and the
        // previous listener stays.
        if (commentActionListener != null) {
            this.listener = commentActionListener;
        } else {
            Intrinsics.checkNotNullParameter(null, "commentAdapterListener");
            throw null;
        }
    }
}
