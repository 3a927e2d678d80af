/*
 * Callback for a favorites-count response that sets the two tab titles of the FavoritesActivity
 * indicator. The activity-album title comes first and the video-album title second, each with its
 * count in parentheses.
 */
package app.user.favorites.callbacks;

import kotlin.collections.CollectionsKt;
import app.text.StringUtils;

import com.dorvinix.user.model.CollectionsNumModel;
import com.dorvinix.user.view.favorites.FavoritesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 根据收藏数量设置标签标题
 */
public final class FavoritesTitlesHandler extends Lambda implements Function2 {
    public final FavoritesActivity host;

    @Override
    public Object invoke(Object numModelArg, Object textArg) {
        CollectionsNumModel numModel = (CollectionsNumModel) numModelArg;
        String text = (String) textArg;
        // A null model leaves the titles unchanged. For example, activityNumber 3 and videoNumber
        // 0 give the titles 活动专辑(3) and 视频专辑(0).
        if (numModel != null) {
            host.setIndicatorTitle(CollectionsKt.arrayListOf(new String[]{StringUtils.newBuilderFromString("活动专辑(").append(numModel.getActivityNumber()).append(')').toString(), StringUtils.newBuilderFromString("视频专辑(").append(numModel.getVideoNumber()).append(')').toString()}));
        }
        return Unit.INSTANCE;
    }

    public FavoritesTitlesHandler(FavoritesActivity favoritesHost) {
        super(2);
        this.host = favoritesHost;
    }
}
