/*
 * Turns the messaging SDK's recent contacts into RecentMsgModel entries for other modules, through
 * a router-registered provider. queryUnReadMsgCount reads the contacts and replaces the preview
 * text of the two custom attachment types with fixed labels. It then copies each contact's id,
 * unread count and time into a model. init does nothing.
 */
package app.im.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.doorView.attachment.ActShareAttachment;
import com.netease.nim.uikit.doorView.attachment.TeamInviteAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dorvinix.baselibrary.model.RecentMsgModel;
import com.dorvinix.baselibrary.router.providerImp.IMGroupProvider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/group/groupInfo")
public final class GroupInfoProvider implements IMGroupProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public List<RecentMsgModel> queryUnReadMsgCount() {
        List<RecentContact> msgs = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        List<RecentMsgModel> list = new ArrayList<>();
        // A null result and an empty result both give an empty list, so callers never receive
        // null.
        if (msgs == null || msgs.isEmpty()) {
            return list;
        }
        for (RecentContact p : msgs) {
            String content = p.getContent();

            MsgAttachment msgAttachment = p.getAttachment();
            // Only these two custom attachments get a fixed label instead of the SDK's content;
            // any other attachment keeps its original content.
            if (msgAttachment != null) {
                if (msgAttachment instanceof ActShareAttachment) {
                    content = "[活动分享]";
                } else if (msgAttachment instanceof TeamInviteAttachment) {
                    content = "[门会邀请]";
                }
            }

            String uid = p.getContactId();
            int unreadCount = p.getUnreadCount();
            long recentTime = p.getTime();
            // One model per contact, in the order the SDK returned them.
            list.add(new RecentMsgModel(uid, unreadCount, content, recentTime));
        }
        return list;
    }
}
