package app.main.act.cstmview

/**
 * 首页顶部推荐（活动、用户、视频）的点击宿主
 */
interface OnHomeRecommendContainerListener
