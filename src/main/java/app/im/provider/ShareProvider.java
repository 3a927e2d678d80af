/*
 * Sends two kinds of custom attachment message through the messaging SDK: an activity share to a
 * team session and a team invite to a one-to-one session. Each method fills the attachment from
 * its arguments and wraps it in a custom message addressed to the given session id. It then sends
 * the message with false as the second sendMessage argument. init does nothing.
 */
package app.im.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.doorView.attachment.ActShareAttachment;
import com.netease.nim.uikit.doorView.attachment.TeamInviteAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dorvinix.baselibrary.router.providerImp.IMShareProvider;

@Route(path = "/team/share")
public final class ShareProvider implements IMShareProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void shareActivity(String groupId, String actId, String actTitle, String actCoverImg, String actTime, String actAddress) {
        MsgService service = NIMClient.getService(MsgService.class);
        ActShareAttachment attachment = new ActShareAttachment();
        attachment.setTitle(actTitle);
        attachment.setId(actId);
        attachment.setImgUrl(actCoverImg);
        attachment.setTime(actTime);
        attachment.setAddress(actAddress);
        // groupId is used as a team session id, so the share only reaches a team conversation.
        service.sendMessage(MessageBuilder.createCustomMessage(groupId, SessionTypeEnum.Team, attachment),
                false);
    }

    @Override
    public void shareTeamInvite(String sessionId, String teamId, String teamTitle, String teamIntro, String teamImgUrl) {
        MsgService service = NIMClient.getService(MsgService.class);
        TeamInviteAttachment attachment = new TeamInviteAttachment();
        attachment.setTitle(teamTitle);
        attachment.setId(teamId);
        attachment.setImgUrl(teamImgUrl);
        attachment.setIntro(teamIntro);
        // Unlike shareActivity, the target is a P2P session, so sessionId names a single account,
        // and teamId travels only inside the attachment.
        service.sendMessage(MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, attachment), false);
    }
}
