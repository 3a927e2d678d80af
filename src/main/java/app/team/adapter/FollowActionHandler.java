package app.team.adapter;

/**
 * 点击关注按钮调度器
 */
public interface FollowActionHandler {}
