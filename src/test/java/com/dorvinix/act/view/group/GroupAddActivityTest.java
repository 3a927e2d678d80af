/*
 * Drives the group-creation form against a GroupServer while signed in as its owner. fill picks an
 * icon, types a name and intro, and clears the record of started activities. That way, the first
 * activity started after save can be taken as the form's success page. Pickers are answered by
 * delivering RESULT_OK with path extras to the form's pending for-result intent. The tests then
 * read the stored group back through the user's group list to check text, uploaded URLs and media.
 */
package com.dorvinix.act.view.group;

import static com.dorvinix.act.view.group.GroupServer.next;
import static com.dorvinix.act.view.ActServer.waitFor;
import static com.dorvinix.act.view.group.GroupServer.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.act.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Creating a group: icon, pictures or a video stored through the object storage, checked name and intro, then the success page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupAddActivityTest {
    /**
     * The sign-in reply is used as a pair: index 0 as the user id in paths, and index 1 as the
     * bearer token.
     */
    private GroupServer api;
    private String[] me;
    /**
     * The form under test, opened through the same route the group list's add button uses.
     */
    private GroupAddActivity form;

    @Before
    public void setUp() throws Exception {
        api = new GroupServer();
        me = api.signIn("13800000001");
        api.useAccount(me, "Owner");
        // As the group list's "+" opens it.
        ARouter.getInstance().build("/groupAct/publish").navigation();
        form = next(GroupAddActivity.class);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Writes eight bytes to the app's cache directory under the given name and returns the
     * absolute path. A picker can hand back that path, and the form can upload the file. Reusing a
     * name overwrites the file.
     */
    private static String file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        }
        return file.getAbsolutePath();
    }

    /** Answers the picker the form opened last. */
    private void answer(Intent data) {
        // Each picker the form opens must be answered once, in order; if nothing was started for a
        // result, the intent lookup fails with an exception.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, data);
    }

    /**
     * Every test begins here: an icon, a name and an intro, which the form checks before saving.
     */
    private void fill(String name, String intro) throws Exception {
        form.findViewById(R.id.groupIcon).performClick();
        // The image picker reports its choice as a list of paths under result_image_paths; the
        // icon uses a list of one.
        answer(new Intent().putStringArrayListExtra("result_image_paths", new ArrayList<>(Arrays.asList(file("icon.png")))));
        ((EditText) form.findViewById(R.id.updateGroupName)).setText(name);
        ((EditText) form.findViewById(R.id.updateGroupIntro)).setText(intro);
        // Clearing the started activities makes the later peek see only what save starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Reads the user's first page of groups (page 0, size 20). It asserts there is exactly one, so
     * a duplicate save or no save fails here.
     */
    private JsonObject myGroup() throws Exception {
        JsonArray groups = api.call("GET", "api/users/" + me[0] + "/group?page=0&size=20&qTime=0", me[1], null)
                .getAsJsonArray("content");
        assertEquals(1, groups.size());
        return groups.get(0).getAsJsonObject();
    }

    @Test
    public void aGroupWithPicturesIsCreatedAndItsSuccessPageOpens() throws Exception {
        fill("Riders", "We ride on Sundays");
        ((com.dorvinix.baselibrary.view.cstmview.CstmGridImgContainerListener) form).didClickAddImg();
        // Two picture paths come back in one answer, and both should be stored in the group's
        // images.
        answer(new Intent().putStringArrayListExtra("result_image_paths", new ArrayList<>(Arrays.asList(file("a.png"), file("b.png")))));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        withText(form.getWindow().getDecorView(), "保存").performClick();

        // Save uploads the media and creates the group, then starts the success page; that start
        // is the signal that creation finished.
        waitFor("created", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        GroupAddSuccessActivity success = next(GroupAddSuccessActivity.class);
        JsonObject group = myGroup();
        assertEquals("Riders", group.get("title").getAsString());
        assertEquals("We ride on Sundays", group.get("introduction").getAsString());
        // An icon URL under this server's base URL shows that the icon went through the test
        // server's storage, not to an outside host.
        assertTrue(group.get("imgUrl").getAsString(), group.get("imgUrl").getAsString().startsWith(api.server.baseUrl()));
        assertEquals(2, group.getAsJsonArray("images").size());
        // The success page's view button opens the new group's detail, keyed by the id the server
        // assigned.
        success.findViewById(R.id.viewItNow).performClick();
        GroupDetailActivity detail = next(GroupDetailActivity.class);
        assertEquals(group.get("groupId").getAsString(), detail.getIntent().getStringExtra("intent_group_id"));
    }

    @Test
    public void aVideoIsCompressedAndStoredWithTheGroup() throws Exception {
        fill("Hikers", "Up the hills");
        form.findViewById(R.id.groupVideo).performClick();
        // The video picker answers with two single paths: the clip under result_video_path and its
        // cover under result_cover_path.
        answer(new Intent().putExtra("result_video_path", file("clip.mp4")).putExtra("result_cover_path", file("cover.jpg")));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        withText(form.getWindow().getDecorView(), "保存").performClick();

        waitFor("created", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        JsonObject group = myGroup();
        // The stored video URL keeps the .mp4 ending and is served by the test server.
        assertTrue(group.toString(), group.get("videoUrl").getAsString().startsWith(api.server.baseUrl()) && group.get("videoUrl").getAsString().endsWith(".mp4"));
        assertTrue(group.toString(), group.get("videoCoverUrl").getAsString().endsWith("cover.jpg"));
    }

    @Test
    public void theFormAsksForWhatIsMissingAndCutsLongNames() throws Exception {
        fill("", "Intro");
        withText(form.getWindow().getDecorView(), "保存").performClick();
        // With the name empty, save stops at the name check and shows the name prompt.
        assertEquals("请输入门会名称", ShadowToast.getTextOfLatestToast());
        // Ten characters of three bytes at most: an eleventh typed is refused.
        EditText name = form.findViewById(R.id.updateGroupName);
        // Ten three-byte characters add up to 30 bytes, which fills the name field's limit.
        name.getText().append("门会门会门会门会门会");
        name.getText().append("门");
        assertEquals("门会门会门会门会门会", name.getText().toString());
        Thread.sleep(600); // the button takes one tap in half a second
        withText(form.getWindow().getDecorView(), "保存").performClick();
        // The name and intro are now valid, but the icon alone does not count as media, so save
        // asks for pictures or a video.
        assertEquals("请上传图片或视频", ShadowToast.getTextOfLatestToast());
        // No page was started, since neither failed check let the form save.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
