package app.init;

import android.app.Activity;
import android.app.Instrumentation;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;

import app.core.ActivityStack;

/**
 * The app as the tests run it (robolectric.properties). Robolectric leaves a test's screens
 * resumed, and the event bus is static, so a screen left open would still answer the next test's
 * sign-in with requests and toasts of its own: each test's screens are destroyed at its end.
 */
public class TestBaseApplication extends BaseApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        for (Activity activity : new ArrayList<>(ActivityStack.getAllActivity())) {
            new Instrumentation().callActivityOnDestroy(activity);
        }
    }
}
