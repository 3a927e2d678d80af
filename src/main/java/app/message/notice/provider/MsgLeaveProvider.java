/*
 * Binds one activity-message row in a multi-type list: the adapter hands items of view type 1 to
 * this provider, convert fills the avatar, nickname, content, formatted time and reply-button
 * visibility from a UserMessageModel.ActivityMessage, and onChildClick opens another user's detail
 * page when the avatar is tapped. Both methods cast the list item to ActivityMessage, so an item
 * of any other type reaching them fails the cast.
 */
package app.message.notice.provider;

import kotlin.collections.CollectionsKt;
import app.image.load.ImageLoaderKt;
import app.util.AppUtils;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dorvinix.user.R;
import com.dorvinix.user.model.UserMessageModel;
import com.dorvinix.user.view.otherDetail.OtherDetailActivity;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * 动态留言
 */
public final class MsgLeaveProvider extends BaseItemProvider {

    public MsgLeaveProvider(String actId) {
        super();
    }

    @Override
    public int layout() {
        return R.layout.user_item_msg_leave_root_type;
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public List<Integer> itemChildClickId() {
        // Only ids listed here are routed to onChildClick, so the avatar is the only child view
        // whose taps reach it.
        return CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.id.msgAvatarIv)});
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        UserMessageModel.ActivityMessage model = (UserMessageModel.ActivityMessage) data;

        // The divider above the row is hidden only for the first row; it runs before the null
        // check so a recycled row always gets it reset.
        helper.setVisible(R.id.topLineView, position != 0);

        if (model == null) {
            return;
        }

        ImageLoaderKt.loadAvatar$default(
                helper.getView(R.id.msgAvatarIv),
                model.getUser().getAvatarUrl(),
                null, 2
        );

        helper.setText(R.id.nickNameTv, model.getUser().getNickname())
                .setText(R.id.msgContentTv, model.getContent())
                .setText(R.id.msgDateTv, AppUtils.formatTime(model.getAddTime()));

        //回复按钮是否可见
        boolean isReplyBtnVisible = false;
        Collection<?> replyList = model.getReplyList();
        boolean hasReply = true;
        if ((replyList == null || replyList.isEmpty())) {
            hasReply = false;
        }

        // The button shows only when the message has no replies and its author is not the current
        // user, e.g. an empty or null reply list from another user's id gives true, while one
        // reply or the user's own message gives false.
        if (!hasReply && !Objects.equals(model.getUser().getUserId(), AppUtils.getUserId())) {
            isReplyBtnVisible = true;
        }

        // The flag passed to setGone is the visibility, so false takes the button out of the
        // layout instead of leaving a blank gap.
        helper.setGone(R.id.replyBtn, isReplyBtnVisible);
    }

    @Override
    public void onChildClick(
            BaseViewHolder helper, View view,
            MultipleItemRvAdapter adapter, int position
    ) {
        if (view.getId() == R.id.msgAvatarIv) {
            UserMessageModel.ActivityMessage model = (UserMessageModel.ActivityMessage) adapter.getData().get(position);
            String userId = model.getUser().getUserId();
            // Tapping your own avatar does nothing; only another user's id opens the detail
            // screen.
            if (!Objects.equals(AppUtils.getUserId(), userId)) {
                OtherDetailActivity.Companion.start(mContext, userId);
            }
        }
    }
}
