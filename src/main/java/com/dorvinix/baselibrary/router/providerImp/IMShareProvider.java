package com.dorvinix.baselibrary.router.providerImp;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The IM share service routed at "/team/share": inviting a user (sessionId) to a group through
 * a chat message carrying the group's id, title, introduction and icon.
 */
public interface IMShareProvider extends IProvider {

    void shareTeamInvite(String sessionId, String teamId, String teamTitle, String teamIntro, String teamImgUrl);
}
