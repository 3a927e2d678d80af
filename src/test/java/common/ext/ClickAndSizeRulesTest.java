/*
 * Checks that CommonExt.clickWithTrigger drops a second click that comes within its interval, for
 * both the function form and the listener form, and that a click after the interval runs. It also
 * checks that DimenUtils.dp2px rounds to the nearest pixel at xhdpi. The clicks counter is a
 * field, so each test starts from zero.
 */
package common.ext;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.common.util.DimenUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickAndSizeRulesTest {

    /**
     * A one-element array lets the lambdas change the count.
     */
    private final int[] clicks = new int[1];

    private Button button() {
        return new Button(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns Unit to satisfy the Kotlin Function1 type.
     */
    private final Function1<View, Unit> count = view -> {
        clicks[0]++;
        return Unit.INSTANCE;
    };

    @Test
    public void secondClickWithinTheIntervalIsDropped() {
        Button button = button();
        // Uses the default interval; two clicks in a row count once.
        CommonExt.clickWithTrigger(button, count);
        button.performClick();
        button.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void clickAfterTheIntervalRunsAgain() throws InterruptedException {
        Button button = button();
        CommonExt.clickWithTrigger(button, 20L, count);
        button.performClick();
        // Sleeping 30 ms, longer than the 20 ms interval, lets the second click through.
        Thread.sleep(30L);
        button.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void listenerFormIsDebouncedToo() {
        Button button = button();
        View.OnClickListener listener = v -> clicks[0]++;
        CommonExt.clickWithTrigger(button, listener);
        button.performClick();
        button.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpSizesRoundToTheNearestPixel() {
        Application context = RuntimeEnvironment.getApplication();
        // xhdpi has a density of 2: 5 dp gives 10 px, 0.7 dp gives 1.4 px, which rounds to 1, and
        // 1.5 dp gives exactly 3 px.
        assertEquals(10, DimenUtils.dp2px(context, 5));
        assertEquals(1, DimenUtils.dp2px(context, 0.7f));
        assertEquals(3, DimenUtils.dp2px(context, 1.5f));
    }
}
