package app.user.detail.coroutine;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvinix.act.R;
import com.dorvinix.act.view.ActServer;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseClassesTest.ScreenActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A user's act list page shows, from the server, the acts that user organises. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserActStateFragmentTest {
    private ActServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new ActServer();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsTheActsTheUserOrganises() throws Exception {
        backend.createActivity("周末徒步", "1");
        String id = backend.createActivity("读书会", "2");
        String organiser;
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.server.baseUrl() + "api/activities/" + id).build()).execute()) {
            organiser = JsonParser.parseString(response.body().string()).getAsJsonObject().get("userId").getAsString();
        }

        ScreenActivity host = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        UserActStateFragment page = UserActStateFragment.Companion.newInstance("initiator", "all", organiser, false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        ActServer.waitFor("the organiser's acts are listed", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        List<String> titles = new ArrayList<>();
        for (Object act : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((BaseActModel) act).getTitle());
        }
        assertEquals(List.of("读书会", "周末徒步"), titles);
    }
}
