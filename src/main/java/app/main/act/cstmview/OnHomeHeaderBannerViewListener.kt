package app.main.act.cstmview

/**
 * 首页头部轮播与门会的点击宿主
 */
interface OnHomeHeaderBannerViewListener
