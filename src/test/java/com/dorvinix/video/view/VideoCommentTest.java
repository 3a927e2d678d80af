/*
 * Drives the comment panel of the video page through its UI and checks each step against the
 * server's comment and reply endpoints. setUp publishes one video as one user and signs another in
 * as viewer, so the feed opened by openComments has that video as its first row. The main test
 * posts a comment, replies to it, answers the reply, deletes the answer and then the comment.
 * After each step it waits for the panel texts and the video row's comment counter, which goes 1,
 * 2, 3, 2. The blank test checks the refusal toast and that the server still holds no comments.
 */
package com.dorvinix.video.view;

import static com.dorvinix.act.view.ActServer.waitFor;
import static com.dorvinix.act.view.ActServer.withText;
import static com.dorvinix.video.view.VideoFeedTest.click;
import static com.dorvinix.video.view.VideoFeedTest.shown;
import static com.dorvinix.video.view.VideoFeedTest.open;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.video.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** A video's comments from its comment button: posted, replied to and deleted, with the counts following. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoCommentTest {
    /**
     * Created fresh for each test and stopped in tearDown, so no comments carry over between
     * tests.
     */
    private VideoServer server;
    private JsonObject viewer;
    /**
     * Id of the only video on this test's server, so it is always the feed's first row.
     */
    private String videoId;

    @Before
    public void setUp() throws Exception {
        server = new VideoServer();
        // The author signs in with signIn before the viewer exists; the returned id is what every
        // route and server path here uses.
        videoId = server.publish(server.api.signIn("13800000002"), "clip");
        viewer = server.api.signInApp("13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int comments() throws Exception {
        // Reads the server's total from the paged response rather than what the list shows, so the
        // assertions prove a post reached the backend.
        return server.call("GET", "api/videos/" + videoId + "/comments", viewer, null).get("totalElements").getAsInt();
    }

    /** Types into the input popup shown and sends it. */
    private static void send(View screen, String text) throws Exception {
        // The popup appears only after the click's work runs, so the input is looked up once
        // waitFor has seen it.
        waitFor("input shown", () -> screen.findViewById(R.id.commentInput) != null);
        ((EditText) screen.findViewById(R.id.commentInput)).setText(text);
        // Goes through VideoFeedTest.click, which first sleeps the debounce interval.
        click(withText(screen, "发送"));
    }

    @Test
    public void aCommentIsPostedRepliedToAndDeleted() throws Exception {
        DouyinListNewActivity page = openComments();
        View screen = page.getWindow().getDecorView();
        // A new video has no comments, so the empty text must show before anything is posted.
        waitFor("empty list", () -> withText(screen, "暂时没有任何评论哦") != null);

        // Tapping the hint opens the input popup that send waits for.
        click(withText(screen, "说点什么吧~"));
        send(screen, "nice");
        // Both the new row and the header count must update before the server is checked.
        waitFor("posted", () -> withText(screen, "nice") != null && withText(screen, "1条评论") != null);
        assertEquals(1, comments());
        // The video row's option bar, held for the whole test so every counter check reads the
        // same view.
        View options = ((RecyclerView) page.findViewById(R.id.douyinRecyclerView)).getChildAt(0).findViewById(R.id.videoOptionView);
        // The video's own counter reads 1 after the first comment; it rises with each reply and
        // falls with each deletion below.
        waitFor("the video's count", () -> "1".contentEquals(((android.widget.TextView) options.findViewById(R.id.videoPlayComment)).getText()));

        click(withText(screen, "回复"));
        waitFor("reply list", () -> withText(screen, "回复评论") != null);
        click(withText(screen, "回复评论"));
        send(screen, "thanks");
        waitFor("replied", () -> withText(screen, "thanks") != null && withText(screen, "1条回复") != null);
        // Takes the first comment's videoCommentId from the comments page, then asks the replies
        // endpoint for that comment's total; only one comment exists, so index 0 is it.
        assertEquals(1, server.call("GET", "api/videos/" + videoId + "/replies?commentId="
                + server.call("GET", "api/videos/" + videoId + "/comments", viewer, null).getAsJsonArray("content").get(0)
                .getAsJsonObject().get("videoCommentId").getAsString(), viewer, null).get("totalElements").getAsInt());
        // One comment plus one reply: the counter reads 2.
        waitFor("the video's count", () -> "2".contentEquals(((android.widget.TextView) options.findViewById(R.id.videoPlayComment)).getText()));

        // A reply is answered from its row and quotes it; deleting the answer takes it off again.
        click(row(screen, "thanks").findViewById(R.id.replyNum));
        // Sends the answer into the popup opened by the reply row's own reply button.
        send(screen, "welcome");
        // The expected text comes from the reply row's shown name; for a name N it is
        // welcome//@N:thanks.
        String quote = "welcome//@" + ((TextView) row(screen, "thanks").findViewById(R.id.commentName)).getText() + ":thanks";
        waitFor("answered", () -> withText(screen, quote) != null && withText(screen, "2条回复") != null);
        // One comment and two replies now give 3.
        waitFor("the video's count", () -> "3".contentEquals(((android.widget.TextView) options.findViewById(R.id.videoPlayComment)).getText()));
        // The delete button is looked up inside the answer's own row, found by walking up with
        // row.
        click(row(screen, quote).findViewById(R.id.deleteComment));
        waitFor("answer deleted", () -> withText(screen, quote) == null && withText(screen, "1条回复") != null);
        // Deleting the answer brings the counter back from 3 to 2.
        waitFor("the video's count", () -> "2".contentEquals(((android.widget.TextView) options.findViewById(R.id.videoPlayComment)).getText()));

        // Back from the reply list to the comment list, where the comment row shows its remaining
        // reply count.
        click(screen.findViewById(R.id.titleBack));
        waitFor("the comment's reply count", () -> withText(screen, "1回复") != null);
        // Clicks the container holding the delete text, not the text view itself.
        click((View) withText(screen, "删除").getParent());
        // Each poll calls comments(), so every check makes a server request.
        waitFor("deleted", () -> comments() == 0 && withText(screen, "nice") == null);
    }

    @Test
    public void aBlankCommentIsRefused() throws Exception {
        View screen = openComments().getWindow().getDecorView();
        waitFor("list", () -> withText(screen, "说点什么吧~") != null);
        click(withText(screen, "说点什么吧~"));
        // Three spaces only, so the refusal must treat whitespace as empty, not just a zero-length
        // string.
        send(screen, "   ");
        // No wait before this: the toast must already have been shown during the click.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, comments());
    }

    /** The list row that shows the text. */
    private static View row(View screen, String text) {
        View row = withText(screen, text);
        while (row.findViewById(R.id.replyNum) == null) row = (View) row.getParent();
        return row;
    }

    private DouyinListNewActivity openComments() throws Exception {
        // Routes with the id of the one published video, so the feed starts on it.
        ARouter.getInstance().build("/video/detail").withString("default_video_id", videoId).navigation();
        DouyinListNewActivity page = open();
        RecyclerView list = page.findViewById(R.id.douyinRecyclerView);
        // Waits for a video row, not the empty or loading row.
        waitFor("shown", () -> shown(list));
        // The first row's comment button opens the panel every test here works in.
        click(list.getChildAt(0).findViewById(R.id.videoPlayComment));
        return page;
    }
}
