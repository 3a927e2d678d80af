/*
 * Checks the picture preview: it opens at the given index, each page decodes its picture, and a
 * tap on a page finishes the activity. The test writes three 40x30 PNGs. It passes the middle one
 * as a local path and the other two as access URLs from CosXmlService.putObject, so both kinds of
 * source are shown. A plain host activity calls ImagePreviewActivity.start. The started intent is
 * replayed to build the preview. The page helper forces a layout and waits for decoding before the
 * test clicks a page.
 */
package com.dorvinix.baselibrary.view.act;

import static com.dorvinix.act.view.ActServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorvinix.act.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.api.error.ApiClient;
import backend.BackendServer;

/** The picture preview pages through the pictures it is given from the tapped one, and a tap on a picture closes it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImagePreviewActivityTest {

    /** The page of the picture at the position once its file has been decoded. */
    private static SubsamplingScaleImageView page(ViewPager2 pager, int position) throws Exception {
        // Without a measure and layout pass the pager's RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        View root = pager.getRootView();
        // 720x1280 with EXACTLY fixes the window size, so at least the current page is laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // The pager's first child is its internal RecyclerView; the image view sits in the item
        // view bound for that position.
        SubsamplingScaleImageView page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.previewPager);
        // getSWidth is the source image width; 40 is the width of every bitmap written below, so a
        // match means that file was decoded, not merely bound.
        waitFor("picture " + position + " decoded", () -> page.getSWidth() == 40);
        return page;
    }

    @Test
    public void opensAtTheTappedPicturePagesOnAndClosesOnATap() throws Exception {
        // The backend is started and ApiClient is pointed at it before any upload below.
        BackendServer server = BackendServer.start();
        ApiClient.setBaseUrl(server.baseUrl());
        ArrayList<String> pictures = new ArrayList<>();
        // Three pictures, p0 to p2; index 1 stays a local file and the others are uploaded.
        for (int i = 0; i < 3; i++) {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // A picture just picked is a file here; one already uploaded is the storage's URL.
            pictures.add(i == 1 ? picture.getAbsolutePath() : new CosXmlService(null, null, null)
                    .putObject(new PutObjectRequest("b", "images/p" + i + ".png", picture.getAbsolutePath())).accessUrl);
        }
        // Any activity can call start; the intent it fires is captured from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreviewActivity.start(host, pictures, 1);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ViewPager2 pager = preview.findViewById(R.id.previewList);
        // The position given to start is 1, so the pager must open on the middle picture.
        assertEquals(1, pager.getCurrentItem());
        page(pager, 1);
        // false skips the smooth scroll, so the pager jumps straight to the last picture.
        pager.setCurrentItem(2, false);
        // A tap on the decoded page must finish the preview.
        page(pager, 2).performClick();
        assertTrue(preview.isFinishing());
        server.stop();
    }
}
