package app.core.base.location.view;

import app.constant.permission.PermissionGroups;
import app.image.preview.BaseActivity;
import kotlin.LazyKt;

import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import pub.devrel.easypermissions.EasyPermissions;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.reflect.KProperty;

@Metadata(
        d1 = "\0|\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010!\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0011\n\0\n\u0002\u0010\u0015\n\u0002\b\t\b&\u0018\0 >2\u00020\u00012\u00020\u00022\u00020\u00032\u00020\u0004:\u0001>B\u000f\u0012\b\b\u0001\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0012\u0010\u001c\u001a\u00020\u001d2\b\u0010\u001e\u001a\u0004\u0018\u00010\u001fH\u0016J\b\u0010 \u001a\u00020\u0015H\u0004J\b\u0010!\u001a\u00020\"H&J\u0012\u0010#\u001a\u00020\u001d2\b\u0010$\u001a\u0004\u0018\u00010%H\u0017J\u0010\u0010&\u001a\u00020\u001d2\u0006\u0010'\u001a\u00020%H\u0017J\b\u0010(\u001a\u00020\u001dH\u0014J\u0012\u0010)\u001a\u00020\u001d2\b\u0010$\u001a\u0004\u0018\u00010*H\u0017J\b\u0010+\u001a\u00020\u001dH\u0014J\u001e\u0010,\u001a\u00020\u001d2\u0006\u0010-\u001a\u00020\u00062\f\u0010.\u001a\b\u0012\u0004\u0012\u0002000/H\u0016J\u001e\u00101\u001a\u00020\u001d2\u0006\u0010-\u001a\u00020\u00062\f\u0010.\u001a\b\u0012\u0004\u0012\u0002000/H\u0016J-\u00102\u001a\u00020\u001d2\u0006\u0010-\u001a\u00020\u00062\u000e\u00103\u001a\n\u0012\u0006\b\u0001\u0012\u000200042\u0006\u00105\u001a\u000206H\u0016\u00a2\u0006\u0002\u00107J\b\u00108\u001a\u00020\u001dH\u0014J\u0010\u00109\u001a\u00020\u001d2\u0006\u0010:\u001a\u00020\u001fH\u0014J\u0012\u0010;\u001a\u00020\u001d2\b\u0010<\u001a\u0004\u0018\u00010\tH&J\b\u0010=\u001a\u00020\u001dH\u0004R\u001d\u0010\b\u001a\u0004\u0018\u00010\t8DX\u0084\u0084\u0002\u00a2\u0006\f\n\u0004\b\f\u0010\r\u001a\u0004\b\n\u0010\u000bR\u001c\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0016\u001a\u00020\u0017X\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001b\u00a8\u0006?",
        d2 = {"Lcom/dorvinix/baselibrary/map/view/BaseMapActivity;",
                "Lcom/dorvinix/baselibrary/view/act/BaseActivity;",
                "Lpub/devrel/easypermissions/EasyPermissions$PermissionCallbacks;",
                "Lcom/amap/api/maps/AMap$OnMyLocationChangeListener;", "Lcom/amap/api/maps/AMap$OnCameraChangeListener;",
                "layoutRes", "", "(I)V", "aMap", "Lcom/amap/api/maps/AMap;", "getAMap", "()Lcom/amap/api/maps/AMap;",
                "aMap$delegate", "Lkotlin/Lazy;", "centerLatLngPoint", "Lcom/amap/api/services/core/LatLonPoint;",
                "getCenterLatLngPoint", "()Lcom/amap/api/services/core/LatLonPoint;", "setCenterLatLngPoint",
                "(Lcom/amap/api/services/core/LatLonPoint;)V", "isFirstLocation", "", "nowLatLng",
                "Lcom/amap/api/maps/model/LatLng;", "getNowLatLng", "()Lcom/amap/api/maps/model/LatLng;", "setNowLatLng",
                "(Lcom/amap/api/maps/model/LatLng;)V", "initView", "", "savedInstanceState", "Landroid/os/Bundle;",
                "isLocation", "mapView", "Lcom/amap/api/maps/TextureMapView;", "onCameraChange", "p0",
                "Lcom/amap/api/maps/model/CameraPosition;", "onCameraChangeFinish", "cameraPosition", "onDestroy",
                "onMyLocationChange", "Landroid/location/Location;", "onPause", "onPermissionsDenied", "requestCode", "perms",
                "", "", "onPermissionsGranted", "onRequestPermissionsResult", "permissions", "", "grantResults", "",
                "(I[Ljava/lang/String;[I)V", "onResume", "onSaveInstanceState", "outState", "setMapAttributes", "map",
                "startAMapLocation", "Companion", "baseLibrary_release"},
        mv = {1, 1, 16}
)
public abstract class BaseMapActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener {
    public LatLonPoint centerLatLngPoint;
    public final Lazy aMap$delegate;
    public LatLng nowLatLng;
    public boolean isFirstLocation;
    public HashMap _$_findViewCache;
    public static final KProperty[] $$delegatedProperties;

    public final LatLonPoint getCenterLatLngPoint() {
        return this.centerLatLngPoint;
    }

    public final AMap getAMap() {
        Lazy delegate = this.aMap$delegate;
        KProperty property = $$delegatedProperties[0];
        return (AMap)delegate.getValue();
    }

    public final LatLng getNowLatLng() {
        return this.nowLatLng;
    }

    @Override
    public void onCameraChange(CameraPosition p0) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        this.centerLatLngPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
    }

    public abstract void setMapAttributes(AMap map);

    // True once a real position has been received (the initial value is 0,0).
    public final boolean isLocation() {
        return this.nowLatLng.latitude != (double)0.0F && this.nowLatLng.longitude != (double)0.0F;
    }

    public abstract TextureMapView mapView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mapView().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mapView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mapView().onResume();
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            this.nowLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Only the first fix moves the camera to the user's position.
            if (this.isFirstLocation) {
                this.isFirstLocation = false;
                AMap map = this.getAMap();
                if (map != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.nowLatLng, 18.0F));
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Object[]{this});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 500) {
            this.startAMapLocation();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 500) {
            AppUtils.showToast((Context)this, (CharSequence)"没有定位权限，可能无法提供服务");
            // Fall back to a fixed default position.
            AMap map = this.getAMap();
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.657447, 104.065751), 16.0F));
            }

            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                (new pub.devrel.easypermissions.AppSettingsDialog.Builder(this)).build().show();
            }
        }

    }

    public final void startAMapLocation() {
        String[] permissions = PermissionGroups.INSTANCE.getLocationPermissions();
        if (EasyPermissions.hasPermissions(this, Arrays.copyOf(permissions, permissions.length))) {
            this.isFirstLocation = true;
            AMap map = this.getAMap();
            if (map != null) {
                map.setMyLocationEnabled(true);
            }
        } else {
            String[] requested = PermissionGroups.INSTANCE.getLocationPermissions();
            EasyPermissions.requestPermissions(this, "需要获取您的当前位置", 500, Arrays.copyOf(requested, requested.length));
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.mapView().onSaveInstanceState(outState);
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.mapView().onCreate(savedInstanceState);
        this.getAMap();
        AMap map = this.getAMap();
        if (map != null) {
            map.setOnMyLocationChangeListener(this);
        }

        map = this.getAMap();
        if (map != null) {
            map.setOnCameraChangeListener(this);
        }

    }

    public BaseMapActivity(int layoutRes) {
        super(layoutRes);
        // Resolves the map from the map view on first access and applies the subclass's map settings.
        final class AMapInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
            AMapInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                AMap map = BaseMapActivity.this.mapView().getMap();
                if (map != null) {
                    BaseMapActivity.this.setMapAttributes(map);
                } else {
                    map = null;
                }
                return map;
            }
        }
        this.aMap$delegate = LazyKt.lazy(new AMapInitializer());
        this.nowLatLng = new LatLng((double)0.0F, (double)0.0F);
        this.isFirstLocation = true;
    }

    static {
        $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseMapActivity.class), "aMap", "getAMap()Lcom/amap/api/maps/AMap;"))};
    }
}
