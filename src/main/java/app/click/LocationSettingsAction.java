/*
 * Function0 that opens the system location-source settings screen with request code 1022. It
 * starts it from the fragment when one is given and otherwise from the host activity, so the
 * result comes back to whichever of the two started it.
 */
package app.click;

import app.image.preview.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public final class LocationSettingsAction extends Lambda implements Function0 {
    public final BaseActivity host;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Fragment target = fragment;
        if (target != null) {
            target.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1022);
        } else {
            host.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1022);
        }
        return Unit.INSTANCE;
    }

    public LocationSettingsAction(BaseActivity host, Fragment fragment) {
        super(0);
        this.host = host;
        this.fragment = fragment;
    }
}
