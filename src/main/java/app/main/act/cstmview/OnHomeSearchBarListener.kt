package app.main.act.cstmview

/**
 * 首页搜索栏的宿主：选择城市的结果回到它的 onActivityResult
 */
interface OnHomeSearchBarListener
