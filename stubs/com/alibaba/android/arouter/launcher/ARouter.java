// Stand-in for ARouter's runtime: routes paths to the app's @Route activities, fragments and providers, through its @Interceptor classes.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter instance = new ARouter();

    private ARouter() {
    }

    public static void init(Application application) {
        LogisticsCenter.init(application);
    }

    /**
     * Works before init in this stub, where navigation then finds no route and gives null; the
     * library's getInstance throws until init has run.
     */
    public static ARouter getInstance() {
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** A deep link: its path is the route, its query parameters become string extras. */
    public Postcard build(Uri uri) {
        Postcard postcard = new Postcard(uri.getPath());
        for (String name : uri.getQueryParameterNames()) {
            postcard.withString(name, uri.getQueryParameter(name));
        }
        return postcard;
    }

    /** Returns the provider or fragment of the route; activities are started and give null. */
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        try {
            LogisticsCenter.completion(postcard);
        } catch (RuntimeException e) {
            Log.w(TAG, e.getMessage());
            return null;
        }
        switch (postcard.getType()) {
            case PROVIDER:
                return postcard.getProvider();
            case FRAGMENT:
                try {
                    Fragment fragment = (Fragment) postcard.getDestination().getConstructor().newInstance();
                    fragment.setArguments(postcard.getExtras());
                    return fragment;
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "Cannot create fragment " + postcard.getPath(), e);
                    return null;
                }
            case ACTIVITY:
                Context current = context != null ? context : LogisticsCenter.getContext();
                if (postcard.isGreenChannel()) {
                    startActivity(current, postcard, requestCode);
                } else {
                    intercept(0, current, postcard, requestCode);
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Runs the chain on whichever thread calls it or calls back, with no time limit; the library
     * runs it on its own thread pool and interrupts the navigation once the postcard's timeout
     * passes.
     */
    private void intercept(final int index, final Context context, Postcard postcard, final int requestCode) {
        if (index == LogisticsCenter.interceptors.size()) {
            startActivity(context, postcard, requestCode);
            return;
        }
        LogisticsCenter.interceptors.get(index).process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard card) {
                intercept(index + 1, context, card, requestCode);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                Log.i(TAG, "Navigation to " + postcard.getPath() + " interrupted: " + exception.getMessage());
            }
        });
    }

    private void startActivity(final Context context, Postcard postcard, final int requestCode) {
        final Intent intent = new Intent(context, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Runnable start = () -> {
            if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
    }
}
