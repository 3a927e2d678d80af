package app.main.act.adapter

import app.main.act.cstmview.OnHomeRecommendUserListener
import app.team.adapter.FollowActionHandler

/**
 * 首页列表的回调：列表行的关注按钮与推荐用户的关注按钮走同一个调用
 */
interface OnHomePageListAdapterListener : FollowActionHandler, OnHomeRecommendUserListener
