package app.click;

import app.ui.base.HostActivity;

import O0000oOo.Unit;
import O0000oOo.O000O0oo.O00000Oo.Function0;
import O0000oOo.O000O0oo.O00000o0.Lambda;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public final class LocationSettingsAction extends Lambda implements Function0 {
    public final HostActivity host;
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

    public LocationSettingsAction(HostActivity host, Fragment fragment) {
        super(0);
        this.host = host;
        this.fragment = fragment;
    }
}
