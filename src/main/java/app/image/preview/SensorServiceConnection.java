/*
 * Service connection for the video record activity: when SensorCalService binds, its binder is
 * cast to SensorCalService.MyBinder and stored on the activity; disconnection leaves the stored
 * binder unchanged.
 */
package app.image.preview;

import com.dorvinix.baselibrary.view.act.TxVideoRecordActivity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorvinix.baselibrary.service.SensorCalService;

import kotlin.jvm.internal.Intrinsics;

public final class SensorServiceConnection implements ServiceConnection {
    public final TxVideoRecordActivity host;

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A null binder throws here, before the cast and store.
        Intrinsics.checkNotNullParameter(service, "service");
        this.host.calServiceBinder = (SensorCalService.MyBinder)service;
    }

    public SensorServiceConnection(TxVideoRecordActivity host) {
        super();
        this.host = host;
    }
}
