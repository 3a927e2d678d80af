/*
 * Click listener that closes the image preview: it reads the adapter's marker and, when one is
 * set, unwraps it as an ImagePreviewWrapper to reach the activity and press back.
 */
package app.image.preview;

import android.view.View;

import com.dorvinix.baselibrary.view.act.ImagePreviewActivity;

public final class ImagePreviewBackListener implements View.OnClickListener {
    public final ImagePreviewActivity.ImagePagerAdapter holder;

    @Override
    public final void onClick(View view) {
        ImagePreviewMarker marker;
        // The labelled block returns early when the adapter has no marker, so such a click does
        // nothing.
        findMarker: {
            ImagePreviewMarker current = this.holder.marker;
            if (current != null) {
                marker = current;
                break findMarker;
            }

            return;
        }

        // The cast assumes an ImagePreviewWrapper; any other marker implementation throws
        // ClassCastException.
        ImagePreviewWrapper wrapper = (ImagePreviewWrapper)marker;
        ImagePreviewActivity activity = wrapper.target.getActivity();
        activity.onBackPressed();
    }

    public ImagePreviewBackListener(ImagePreviewActivity.ImagePagerAdapter holder) {
        super();
        this.holder = holder;
    }
}
