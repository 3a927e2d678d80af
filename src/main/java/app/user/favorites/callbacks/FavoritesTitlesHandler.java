package app.user.favorites.callbacks;

import app.collection.CollectionUtil;
import app.text.StringUtils;

import com.dorvinix.user.model.CollectionsNumModel;
import com.dorvinix.user.view.favorites.FavoritesActivity;

import O0000oOo.O00oOooo_2;
import O0000oOo.O000O0oo.O00000Oo.O0000o0o;
import O0000oOo.O000O0oo.O00000o0.O0000Oo;

/**
 * 根据收藏数量设置标签标题
 */
public final class FavoritesTitlesHandler extends O0000Oo implements O0000o0o {
    public final FavoritesHost host;

    @Override
    public Object invoke(Object numModelArg, Object textArg) {
        CollectionsNumModel numModel = (CollectionsNumModel) numModelArg;
        String text = (String) textArg;
        // A null count model keeps the current titles.
        if (numModel != null) {
            // Two titles in fixed order, activities then videos, each with its count in
            // parentheses. For example, counts 3 and 5 give 活动专辑(3) and 视频专辑(5).
            FavoritesActivity.setTitles(host.activity, CollectionUtil.listOf(new String[]{StringUtils.newBuilderFromString("活动专辑(").append(numModel.getActivityNumber()).append(')').toString(), StringUtils.newBuilderFromString("视频专辑(").append(numModel.getVideoNumber()).append(')').toString()}));
        }
        return O00oOooo_2.O000000o;
    }

    public FavoritesTitlesHandler(FavoritesHost favoritesHost) {
        super(2);
        this.host = favoritesHost;
    }
}
