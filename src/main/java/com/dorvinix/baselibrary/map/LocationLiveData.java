package com.dorvinix.baselibrary.map;

import app.holder.AppHolder;
import app.core.base.location.LocationChangeListener;
import app.map.location.LocationResult;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;

@Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\0 \u00152\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u00012\u00020\u0004:\u0001\u0015B\u0017\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\b\b\u0002\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\b\u0010\u000f\u001a\u00020\u0010H\u0007J\b\u0010\u0011\u001a\u00020\u0010H\u0014J\b\u0010\u0012\u001a\u00020\u0010H\u0014J\u0006\u0010\u0013\u001a\u00020\u0010J\b\u0010\u0014\u001a\u00020\u0010H\u0007R\u001c\u0010\n\u001a\u0010\u0012\f\u0012\n \f*\u0004\u0018\u00010\u00060\u00060\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016", d2 = {"Lcom/dorvinix/baselibrary/map/LocationLiveData;", "Landroidx/lifecycle/LiveData;", "Lcom/dorvinix/baselibrary/map/LocationResult;", "Lcom/amap/api/location/AMapLocation;", "Landroidx/lifecycle/LifecycleObserver;", "context", "Landroid/content/Context;", "option", "Lcom/amap/api/location/AMapLocationClientOption;", "(Landroid/content/Context;Lcom/amap/api/location/AMapLocationClientOption;)V", "contextRef", "Ljava/lang/ref/WeakReference;", "kotlin.jvm.PlatformType", "mLocationClient", "Lcom/amap/api/location/AMapLocationClient;", "destroyLocation", "", "onActive", "onInactive", "startLocation", "stopLocation", "Companion", "baseLibrary_release"}, mv = {1, 1, 16})
public final class LocationLiveData extends LiveData<LocationResult> implements LifecycleObserver {
    public final WeakReference<Context> contextRef;
    public final AMapLocationClient locationClient;
    public static final DefaultOptions factory = new DefaultOptions(null);
    
    public final void startLocation() {
        stopLocation();
        locationClient.startLocation();
    }
    
    @Override
    public void onActive() {
        super.onActive();
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroyLocation() {
        locationClient.onDestroy();
    }
    
    @Override
    public void onInactive() {
        super.onInactive();
        locationClient.stopLocation();
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void stopLocation() {
        if (locationClient.isStarted()) {
            locationClient.stopLocation();
        }
    }
    
    public LocationLiveData(Context context, AMapLocationClientOption option, int mask) {
        super();
        // Bit 2 of the mask selects the default options.
        if ((mask & 2) != 0) {
            option = factory.createDefaultOptions();
        }
        contextRef = new WeakReference<>(context);
        Context ownerContext = contextRef.get();
        if (ownerContext instanceof LifecycleOwner) {
            ((LifecycleOwner) ownerContext).getLifecycle().addObserver(this);
        }
        Context clientContext = contextRef.get();
        if (clientContext == null) {
            Application application = AppHolder.application;
            if (application == null) {
                // Without a stored application, fall back to the one of the current ActivityThread.
                try {
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                    Object app = activityThreadClass.getMethod("getApplication").invoke(activityThread);
                    if (app == null) {
                        throw new NullPointerException("u should init 'KT Utils Code' first");
                    }
                    application = (Application) app;
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
                    e.printStackTrace();
                }
                if (application == null) {
                    throw new NullPointerException("u should init 'KT Utils Code' first");
                }
            }
            clientContext = application.getApplicationContext();
        }
        locationClient = new AMapLocationClient(clientContext);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new LocationChangeListener(this));
    }
    
    // Used by the location listener to publish a result.
    public static final void postLocation(LocationLiveData data, LocationResult result) {
        data.postValue(result);
    }
    
    public static final class DefaultOptions {
        
        public final AMapLocationClientOption createDefaultOptions() {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setGpsFirst(false);
            option.setHttpTimeOut(2000L);
            option.setInterval(2000L);
            option.setNeedAddress(true);
            option.setOnceLocation(true);
            option.setOnceLocationLatest(false);
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            option.setSensorEnable(false);
            option.setWifiScan(true);
            option.setLocationCacheEnable(true);
            option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
            return option;
        }
        
        public DefaultOptions(DefaultConstructorMarker marker) {
        }
    }
}
