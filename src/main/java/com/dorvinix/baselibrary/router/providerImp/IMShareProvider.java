package com.dorvinix.baselibrary.router.providerImp;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Sharing through IM, routed at "/team/share": an activity card to a team's chat, and an invite
 * card for a group to one user.
 */
public interface IMShareProvider extends IProvider {

    void shareActivity(String groupId, String actId, String actTitle, String actCoverImg, String actTime, String actAddress);

    void shareTeamInvite(String sessionId, String teamId, String teamTitle, String teamIntro, String teamImgUrl);
}
