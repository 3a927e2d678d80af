/*
 * Records a short clip with the Tencent UGC recorder, or lets the user pick one local video, and
 * hands a video back to the caller as an activity result. currentState drives the flow: 0 is
 * camera preview, 1 is recording and 2 is playing the finished take. The recorder calls back into
 * this activity, and those callbacks move the state forward. A take shorter than 2000 ms or one
 * that failed is discarded, and the screen returns to preview; a good take is replayed through a
 * TXVideoEditer. onStart and onStop pause and resume whichever of camera or playback fits the
 * state. Camera and microphone permissions are checked before any preview starts.
 */
package com.dorvinix.baselibrary.view.act;

import app.image.preview.SensorServiceConnection;
import app.image.preview.BaseActivity;
import app.image.preview.VideoPreviewListener;
import app.image.preview.VideoRecordDoneListener;
import app.image.preview.VideoRecordResetListener;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.dorvinix.baselibrary.R;
import app.constant.permission.PermissionGroups;
import com.dorvinix.baselibrary.service.SensorCalService;
import app.click.CommonUtilsKt;
import com.dorvinix.baselibrary.view.cstmview.RecordButton;
import com.dorvinix.baselibrary.view.cstmview.RecordListener;
import com.dorvinix.baselibrary.view.cstmview.ScaleDetectorView;
import com.dorvinix.baselibrary.view.cstmview.ScaleListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.SpreadBuilder;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public final class TxVideoRecordActivity extends BaseActivity
        implements TXRecordCommon.ITXVideoRecordListener, EasyPermissions.PermissionCallbacks {
    /**
     * Companion and companion refer to one instance; both expose the start helpers.
     */
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    /** Pinch zoom progress as ScaleDetectorView reads it: the last detector factor and the zoom in [0, 1]. */
    public float scaleFactor;
    public float lastScaleFactor;
    /**
     * Starts false and is flipped by the switch-camera button; startPreview copies it into the
     * recorder config so the chosen camera survives a restart of the preview.
     */
    public boolean mFront;
    public float mScaleFactor;
    public float mLastScaleFactor;
    /**
     * 页面是否处于停止状态
     */
    public boolean activityStop;
    /**
     * Elapsed milliseconds of the current take, fed by onRecordProgress and checked against the
     * 2000 ms minimum and 15000 ms maximum.
     */
    public long recordTime;
    /**
     * 当前状态：0 预览，1 录制中，2 录制完成
     */
    public int currentState;
    /**
     * Cleared in onDestroy before the service is unbound.
     */
    public SensorCalService.MyBinder calServiceBinder;
    public TXVideoEditer txVideoEditor;
    /**
     * Lazily created id-to-view cache used by _$_findCachedViewById.
     */
    public HashMap<Integer, View> _$_findViewCache;
    /**
     * The lazy fields defer work until first use; previewParams in particular looks up previewView
     * only when a finished take is first played, after the layout exists.
     */
    public final Lazy<TXRecordCommon.TXUGCCustomConfig> cstmParam;
    public final Lazy<SensorServiceConnection> serviceConnection;
    public final Lazy<TXVideoEditConstants.TXPreviewParam> previewParams;
    public final Lazy<TXUGCRecord> mTXCameraRecord;

    /**
     * EasyPermissions calls this again once every permission asked for under request code 0 is
     * granted, which is why onPermissionsGranted can stay empty.
     */
    @AfterPermissionGranted(0)
    private final void cameraPermissionTask() {
        AppCompatActivity mContext = getMContext();
        // Camera and microphone groups are merged into one array, so preview starts only when both
        // are held.
        SpreadBuilder permissionBuilder = new SpreadBuilder(2);
        permissionBuilder.addSpread(PermissionGroups.camera());
        permissionBuilder.addSpread(PermissionGroups.microphone());
        String[] permissions = (String[]) permissionBuilder.toArray(new String[permissionBuilder.size()]);
        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            startPreview();
        } else {
            int rationale = R.string.permission_camera;
            SpreadBuilder requestBuilder = new SpreadBuilder(2);
            requestBuilder.addSpread(PermissionGroups.camera());
            requestBuilder.addSpread(PermissionGroups.microphone());
            String[] requestPermissions = (String[]) requestBuilder.toArray(new String[requestBuilder.size()]);
            // Uses request code 0, matching the annotation above and the check in
            // onPermissionsDenied.
            CommonUtilsKt.requestPermissions(this, rationale, 0, requestPermissions);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.color.appBlack);
        TextView recordNotice = (TextView) _$_findCachedViewById(R.id.recordNotice);
        recordNotice.setText("\u63d0\u793a\uff1a\u8bf7\u7528\u6237\u4e0a\u4f20\u9ad8\u6e05\u9ad8\u8d28\u91cf\u89c6\u9891\uff1b\u5f55\u5236\u65f6\u957f\u4e3a15s");
        // 1024 is the fullscreen window flag, set as both value and mask.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void initData() {
        Intent intent = new Intent(this, SensorCalService.class);
        // Flag 1 is BIND_AUTO_CREATE, so the service is created if it is not running; onDestroy
        // unbinds the same connection object.
        bindService(intent, serviceConnection.getValue(), 1);
    }

    @Override
    public void initListener() {
        ((ScaleDetectorView) _$_findCachedViewById(R.id.scaleDetector))
                .setScaleListener(new TxVideoRecordActivityZoomListener(this));
        ((RecordButton) _$_findCachedViewById(R.id.recordButton))
                .setRecordListener(new RecordListener() {
            @Override
            public void onRecordStart() {
                // A take starts from zero with the preview menu hidden; onRecordProgress counts it.
                recordTime = 0;
                currentState = 1;
                _$_findCachedViewById(R.id.previewMenu).setVisibility(View.GONE);
                getMTXCameraRecord().startRecord();
            }

            @Override
            public void onRecordStop() {
                stopRecord();
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.switchCamera))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TxVideoRecordActivity activity = TxVideoRecordActivity.this;
                // Toggles front/back; the same value is passed on, so the field and the camera
                // stay in step.
                activity.mFront ^= true;
                activity.getMTXCameraRecord().switchCamera(TxVideoRecordActivity.this.mFront);
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.close))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TxVideoRecordActivity.this.onBackPressed();
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.selectLocalVideo))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectionCreator creator = Matisse.from(TxVideoRecordActivity.this)
                        .choose(MimeType.ofVideo());
                // Single, uncounted video selection; the result comes back to onActivityResult
                // under request code 1002.
                creator.countable(false);
                creator.maxSelectable(1);
                creator.theme(R.style.Matisse_RightWay);
                creator.showSingleMediaType(true);
                creator.thumbnailScale(0.85F);
                creator.forResult(1002);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从系统设置页返回
        if (requestCode == 16061) {
            onBackPressed();
            return;
        }
        // -1 is RESULT_OK. Only the first selected path is returned as video_path, and
        // super.onBackPressed skips this class's exit animation.
        if (resultCode == -1 && data != null && requestCode == 1002) {
            ArrayList<String> localResults = data.getStringArrayListExtra("extra_result_selection_path");
            if (!localResults.isEmpty()) {
                Intent result = new Intent();
                result.putExtra("video_path", localResults.get(0));
                setResult(-1, result);
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        activityStop = false;
        // A finished take resumes its playback; in any other state the permission check runs
        // again, and that restarts the camera preview.
        if (currentState == 2) {
            TXVideoEditer editer = txVideoEditor;
            if (editer != null) {
                editer.resumePlay();
            }
        } else {
            cameraPermissionTask();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // -1 means no enter animation for the revealed screen, while this one slides out.
        overridePendingTransition(-1, R.anim.bottom_out);
    }

    @Override
    public void onDestroy() {
        calServiceBinder = null;
        // Detaching the listener before the parts are deleted and the recorder released means
        // later recorder callbacks no longer reach this activity.
        unbindService(serviceConnection.getValue());
        TXVideoEditer editer = txVideoEditor;
        if (editer != null) {
            editer.release();
        }
        TXUGCRecord record = getMTXCameraRecord();
        record.setVideoRecordListener(null);
        record.getPartsManager().deleteAllParts();
        record.release();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Set first so that onRecordComplete, if it fires during the stop, discards the take
        // instead of switching to playback.
        activityStop = true;
        if (currentState == 2) {
            TXVideoEditer editer = txVideoEditor;
            if (editer != null) {
                editer.pausePlay();
            }
        } else {
            // Outside playback the camera is stopped and any take in progress is ended; that take
            // then completes while activityStop is true.
            getMTXCameraRecord().stopCameraPreview();
            stopRecord();
        }
        super.onStop();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 0) {
            // Permanent denial sends the user to system settings; an ordinary denial just closes
            // the screen.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setRationale(AppUtils.getString(R.string.permission_camera_set))
                        .setTitle(AppUtils.getString(R.string.notice))
                        .build()
                        .show();
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * 录制事件回调
     */
    @Override
    public void onRecordEvent(int event, Bundle param) {
        String message;
        // Only events 3 and 4 produce a toast, each with its own message; every other event is
        // ignored.
        if (event == 3) {
            message = "\u6444\u50cf\u5934\u4e0d\u80fd\u4f7f\u7528";
        } else {
            if (event != 4) {
                return;
            }
            message = "\u9ea6\u514b\u98ce\u4e0d\u80fd\u4f7f\u7528";
        }
        AppUtils.showToast((Context) this, (CharSequence) message);
    }

    /**
     * 录制完成
     *
     * @param result 录制结果
     */
    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        // A take that finishes while the screen is stopped is thrown away and the preview controls
        // come back; a null result changes nothing.
        if (activityStop) {
            if (result != null) {
                setRecordFailedStatus();
            }
            return;
        }
        if (result != null) {
            String message;
            if (result.retCode < 0) {
                message = "\u5f55\u5236\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
            } else {
                // 2000 ms matches the config's minDuration. For example, recordTime 1500 falls to
                // the too-short toast and reset, while 4000 goes to playback.
                if (recordTime >= 2000) {
                    View recordButton = (RecordButton) _$_findCachedViewById(R.id.recordButton);
                    recordButton.setVisibility(8);
                    View recordOverMenu = (ConstraintLayout) _$_findCachedViewById(R.id.recordOverMenu);
                    recordOverMenu.setVisibility(0);
                    currentState = 2;
                    TXVideoEditer editer = txVideoEditor;
                    if (editer != null) {
                        // Only one editor is kept; the previous one is released before being
                        // replaced.
                        editer.release();
                    }
                    TXVideoEditer newEditer = new TXVideoEditer(getMContext());
                    newEditer.setVideoPath(result.videoPath);
                    newEditer.initWithPreview(previewParams.getValue());
                    // Plays from 0 to the recorded length in milliseconds.
                    newEditer.startPlayFromTime(0L, recordTime);
                    newEditer.setTXVideoPreviewListener(new VideoPreviewListener(this, result));
                    txVideoEditor = newEditer;
                    // The camera preview is stopped while the take is reviewed; reset and done are
                    // wired to this take's result.
                    getMTXCameraRecord().stopCameraPreview();
                    ((ImageView) _$_findCachedViewById(R.id.reset))
                            .setOnClickListener(new VideoRecordResetListener(this));
                    ((ImageView) _$_findCachedViewById(R.id.complete))
                            .setOnClickListener(new VideoRecordDoneListener(this, result));
                    return;
                }
                message = "\u5f55\u5236\u65f6\u95f4\u592a\u77ed\u5566\uff0c\u8bf7\u91cd\u8bd5";
            }
            AppUtils.showToast((Context) this, (CharSequence) message);
            setRecordFailedStatus();
        }
    }

    /**
     * 录制进度回调
     *
     * @param milliSecond 已录制时间
     */
    @Override
    public void onRecordProgress(long milliSecond) {
        // Progress is a fraction of 15000 ms, e.g. 7500 ms gives 0.5 on the button.
        recordTime = milliSecond;
        ((RecordButton) _$_findCachedViewById(R.id.recordButton))
                .setProgress(milliSecond * 1.0F / 15000);
    }

    public final void startPreview() {
        try {
            // Always passes 0, which selects the default orientation branch.
            setRecordOrientation(0);
            // The lazy config captured mFront only when it was created, so the current value is
            // copied in on every preview.
            cstmParam.getValue().isFront = mFront;
            TXUGCRecord record = getMTXCameraRecord();
            record.startCameraCustomPreview(cstmParam.getValue(),
                    (TXCloudVideoView) _$_findCachedViewById(R.id.txVideoView));
        } catch (Throwable e) {
            AppUtils.showToast((Context) this, (CharSequence) "\u9884\u89c8\u5931\u8d25");
            e.printStackTrace();
        }
    }

    public final void stopRecord() {
        // Acts only while recording and before 15000 ms, so repeated calls from the button and
        // onStop issue at most one stop. State drops to 0 before the recorder is told to stop.
        if (currentState == 1 && recordTime < 15000) {
            currentState = 0;
            getMTXCameraRecord().stopRecord();
        }
    }

    /**
     * Deletes the recorded parts and restores the preview controls; currentState is left as it is.
     */
    public final void setRecordFailedStatus() {
        TXUGCRecord record = getMTXCameraRecord();
        record.getPartsManager().deleteAllParts();
        ((RecordButton) _$_findCachedViewById(R.id.recordButton)).reset();
        View recordOverMenu = (ConstraintLayout) _$_findCachedViewById(R.id.recordOverMenu);
        recordOverMenu.setVisibility(8);
        View previewMenu = (ConstraintLayout) _$_findCachedViewById(R.id.previewMenu);
        previewMenu.setVisibility(0);
        View recordButton = (RecordButton) _$_findCachedViewById(R.id.recordButton);
        recordButton.setVisibility(0);
    }

    /**
     * @param degree 旋转角度
     */
    public final void setRecordOrientation(int degree) {
        // Maps degrees to home orientation and render rotation: 45..90 gives 2 and 270, -90..-45
        // gives 0 and 90, anything else gives 1 and 0. For example, 60 gives 2/270, -60 gives 0/90
        // and 0 gives 1/0.
        int rotation = 90;
        TXUGCRecord record;
        if (45 > degree || 90 < degree) {
            if (-90 > degree || -45 < degree) {
                getMTXCameraRecord().setHomeOrientation(1);
                getMTXCameraRecord().setRenderRotation(0);
                return;
            }
            getMTXCameraRecord().setHomeOrientation(0);
            record = getMTXCameraRecord();
        } else {
            getMTXCameraRecord().setHomeOrientation(2);
            record = getMTXCameraRecord();
            rotation = 270;
        }
        record.setRenderRotation(rotation);
    }

    public final TXUGCRecord getMTXCameraRecord() {
        return mTXCameraRecord.getValue();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Object[]{this});
    }

    public TxVideoRecordActivity() {
        // The layout id goes to the base class; the lazies below only describe how to build each
        // object.
        super(R.layout.activity_tx_record);
        cstmParam = LazyKt.lazy(new Function0<TXRecordCommon.TXUGCCustomConfig>() {
            @Override
            public TXRecordCommon.TXUGCCustomConfig invoke() {
                TXRecordCommon.TXUGCCustomConfig config = new TXRecordCommon.TXUGCCustomConfig();
                // Bitrate, GOP, fps and resolution are fixed; minDuration and maxDuration are the
                // same 2000 and 15000 ms limits that this class checks itself.
                config.videoBitrate = 2100;
                config.videoGop = 2;
                config.videoFps = 30;
                config.isFront = TxVideoRecordActivity.this.mFront;
                config.minDuration = 2000;
                config.maxDuration = 15000;
                config.touchFocus = false;
                config.needEdit = false;
                config.videoResolution = 2;
                return config;
            }
        });
        serviceConnection = LazyKt.lazy(new Function0<SensorServiceConnection>() {
            @Override
            public SensorServiceConnection invoke() {
                return new SensorServiceConnection(TxVideoRecordActivity.this);
            }
        });
        previewParams = LazyKt.lazy(new Function0<TXVideoEditConstants.TXPreviewParam>() {
            @Override
            public TXVideoEditConstants.TXPreviewParam invoke() {
                TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
                // Looks up previewView when first used, so the finished take plays into that
                // frame.
                param.videoView = (FrameLayout) TxVideoRecordActivity.this._$_findCachedViewById(R.id.previewView);
                param.renderMode = 2;
                return param;
            }
        });
        mTXCameraRecord = LazyKt.lazy(new Function0<TXUGCRecord>() {
            @Override
            public TXUGCRecord invoke() {
                // On creation the recorder gets this activity as its listener and the same default
                // orientation that setRecordOrientation(0) sets.
                TXUGCRecord instance = TXUGCRecord.getInstance(TxVideoRecordActivity.this.getApplicationContext());
                instance.setVideoRecordListener(TxVideoRecordActivity.this);
                instance.setHomeOrientation(1);
                instance.setRenderRotation(0);
                return instance;
            }
        });
    }

    /**
     * Static accessors that take the activity explicitly, for callers outside this class.
     */
    public static int getCurrentState(TxVideoRecordActivity activity) {
        return activity.currentState;
    }

    public static void setScaleFactor(TxVideoRecordActivity activity, float factor) {
        activity.scaleFactor = factor;
    }

    /**
     * Same recorder as getMTXCameraRecord.
     */
    public final TXUGCRecord getMTXCameraRecord2() {
        return getMTXCameraRecord();
    }

    /** The scale listener ScaleDetectorView expects: it reaches this screen through this0. */
    public static final class TxVideoRecordActivityZoomListener implements ScaleListener {
        public final TxVideoRecordActivity this0;

        public TxVideoRecordActivityZoomListener(TxVideoRecordActivity this0) {
            this.this0 = this0;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Views are looked up once per id and reused; an id that found no view is searched again on
     * the next call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    /** Starts the recorder for a result, as Companion.start does. */
    public static void start(AppCompatActivity mContext, int requestCode) {
        Companion.start(mContext, requestCode);
    }

    public static final class Companion {

        public final void start(AppCompatActivity mContext, int requestCode) {
            mContext.startActivityForResult(new Intent(mContext, TxVideoRecordActivity.class), requestCode);
            // Slides the recorder in from the bottom; -1 leaves the caller without an exit
            // animation.
            mContext.overridePendingTransition(R.anim.bottom_in, -1);
        }

        public final void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), TxVideoRecordActivity.class), requestCode);
            // The animation is applied only when the fragment is attached to an activity.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.overridePendingTransition(R.anim.bottom_in, -1);
            }
        }

        private Companion() {
            super();
        }
    }
}
