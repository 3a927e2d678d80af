package app.user.minehome;

import app.image.load.ImageLoaderKt;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dorvinix.user.R;

public final class UpdateCoverAction extends Lambda implements Function2 {
    public final TabMineFragment host;
    public final String coverPath;

    public UpdateCoverAction(TabMineFragment groupSearchFragment, String coverPath) {
        super(2);
        this.host = groupSearchFragment;
        this.coverPath = coverPath;
    }

    /**
     * Runs after the cover change. A null first argument skips both the toast and the reload. The
     * image comes from coverPath, the URL sent with the change, not from either argument.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        String name = (String) obj;
        String str = (String) obj2;
        if (name != null) {
            AppUtils.showToast((Fragment) this.host, (CharSequence) "更改封面成功");
            ImageView imageView = (ImageView) this.host._$_findCachedViewById(R.id.userBgIv);
            Intrinsics.checkNotNullExpressionValue(imageView, "userBgIv");
            ImageLoaderKt.loadImageWhitFade$default(imageView, this.coverPath, 0, null, 6);
        }
        return Unit.INSTANCE;
    }
}
