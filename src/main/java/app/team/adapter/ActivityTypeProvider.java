/*
 * Declares a lookup that returns a non-null list of activity types for a superId string, with a
 * limit flag and size.
 */
package app.team.adapter;

import com.dorvinix.baselibrary.room.model.ActivityType;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 活动类型数据提供者
 */
public interface ActivityTypeProvider {
    @NotNull
    List<ActivityType> getActivityTypeById(@NotNull String superId, boolean typesLimited, int limitCountSize);
}
