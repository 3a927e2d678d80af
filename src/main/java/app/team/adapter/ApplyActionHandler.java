/*
 * Declares one handler that receives a user id on a head click.
 */
package app.team.adapter;

/**
 * 报名活动调用者调度器
 */
public interface ApplyActionHandler {
    void onHeadClick(String userId);
}
