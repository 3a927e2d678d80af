/*
 * Builds the default uCrop options for cropping the cover image: a 16:9 aspect ratio and app theme
 * colours. TabMineFragment evaluates it once through a Lazy.
 */
package app.user.minehome;

import app.util.AppUtils;

import android.os.Build;

import com.yalantis.ucrop.UCrop;
import com.dorvinix.user.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UCropOptionsProvider extends Lambda implements Function0 {
    public static final UCropOptionsProvider INSTANCE = new UCropOptionsProvider();

    @Override
    public Object invoke() {
        UCrop.Options defUCropOptions = new UCrop.Options();
        // Locks the crop box to 16:9, so for example a 1920-pixel-wide crop is 1080 pixels high.
        defUCropOptions.withAspectRatio(16.0F, 9.0F);
        defUCropOptions.setToolbarColor(AppUtils.getColor(R.color.appStatusBar));
        // Below Android M the status bar uses a default colour; from M onward it uses the app
        // status bar colour.
        defUCropOptions.setStatusBarColor(AppUtils.getColor(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? R.color.default_statusbar_color : R.color.appStatusBar));
        defUCropOptions.setActiveWidgetColor(AppUtils.getColor(R.color.colorAccent));
        defUCropOptions.setToolbarWidgetColor(AppUtils.getColor(R.color.appBlack));
        return defUCropOptions;
    }

    public UCropOptionsProvider() {
        super(0);
    }
}
