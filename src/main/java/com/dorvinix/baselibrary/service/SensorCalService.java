package com.dorvinix.baselibrary.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** Bound by the record screen while it is open; its binder is what the screen keeps of it. */
public class SensorCalService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    public static class MyBinder extends Binder {
    }
}
