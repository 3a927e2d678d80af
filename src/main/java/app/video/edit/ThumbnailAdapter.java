/*
 * Shows each bitmap of bitmaps in its own square ImageView for a RecyclerView thumbnail strip.
 * Callers fill the list, and the row count and each bound image come straight from it.
 */
package app.video.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.baselibrary.R;

import java.util.ArrayList;

/***************************************************
 * des:缩略图
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {

    public final Context context;
    /**
     * Rows are read from this list directly, so after changing it the adapter must be notified
     * before the RecyclerView draws again.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ThumbnailViewHolder(View v) {
            super(v);
            // The item view is the ImageView itself, with no layout around it.
            imageView = (ImageView) v;
        }
    }

    public ThumbnailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The thumb-height dimension sets both sides, so every cell is square.
        int thumbWidth = context.getResources().getDimensionPixelOffset(R.dimen.ugc_item_thumb_height);
        ImageView v = new ImageView(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(thumbWidth, thumbWidth));
        // CENTER_CROP fills the square and crops bitmaps of another aspect ratio.
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ThumbnailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int pos) {
        holder.imageView.setImageBitmap(bitmaps.get(pos));
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }
}
