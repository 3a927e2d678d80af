/*
 * main starts BackendServer and passes its content path and base URL to the app through system
 * properties. It then runs Session with JUnitCore in the same JVM, so those properties are set
 * before Robolectric creates the application. Session launches the launcher activity and keeps the
 * paused main looper moving while answering for-result requests. It then prints the view tree and
 * draws the decor view into a PNG. The process exit code reports whether Session passed.
 */
package app.start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: runs the backend stand-in on a loopback port, then a Robolectric session in
 * which the manifest's Application is created and its launcher activity is started, lets it
 * settle, prints the view tree and writes a screenshot to target/screenshot.png.
 */
public final class AppStart {

    public static void main(String[] args) throws Exception {
        // A backend.content given with -D is kept; stubs/backend/content.json applies only when
        // none is set.
        System.setProperty("backend.content", System.getProperty("backend.content", "stubs/backend/content.json"));
        // The first argument is the port. Without one, 0 is passed to BackendServer.start, and the
        // printed base URL shows the address actually in use.
        BackendServer server = BackendServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend: " + server.baseUrl());
        System.setProperty("api.base.url", server.baseUrl());
        Result result = new JUnitCore().run(Session.class);
        // JUnitCore run without a listener prints nothing, so each failure's trace is printed
        // here.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        // System.exit ends the JVM with status 1 on any failure, and also stops any threads still
        // running from the session.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics lets draw produce real pixels for the screenshot. The paused looper runs
     * main-thread work only when idled, which is why launch idles in a loop. The qualifiers fix a
     * 360 by 720 dp screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LooperMode(LooperMode.Mode.PAUSED)
    @Config(qualifiers = "w360dp-h720dp")
    public static class Session {
        @Test
        public void launch() throws Exception {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            // the user allows the location asked for at the start
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
            // 100 rounds with a 50 ms sleep hold the session for at least 5 seconds of wall time.
            for (int i = 0; i < 100; i++) { // lets background work and its answers reach the screen
                shadowOf(Looper.getMainLooper()).idle();
                answerResultRequests(activity);
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            print(root, "");
            // A decor view that was never laid out has width and height 0, which createBitmap
            // rejects, so 1080 by 1920 is used instead.
            int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshot.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        }

        /** Runs each screen the activity started for a result and hands its result back, as the system would. */
        private static void answerResultRequests(Activity activity) throws Exception {
            ShadowActivity.IntentForResult request;
            // The loop drains every queued request. A started screen's result reaches the caller
            // only if that screen is finishing after setup and one idle; a screen still open is
            // left running and its request is dropped.
            while ((request = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                Class<? extends Activity> type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity started = Robolectric.buildActivity(type, request.intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                if (started.isFinishing()) {
                    shadowOf(activity).receiveResult(request.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
                }
            }
        }

        private static void print(View view, String indent) {
            String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            // Both INVISIBLE and GONE views are marked as hidden.
            System.out.println(indent + view.getClass().getSimpleName() + id + text + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
