/*
 * Fills a comment's image container with one thumbnail per image, each loaded from its URL. All
 * URLs are first gathered in order so that tapping any thumbnail opens the preview over the whole
 * set at that image's index. Thumbnails come from CommentListAdapter.obtainImageView, which is
 * given the container's current width. That width is zero until the container has been laid out.
 */
package app.team.adapter;

import android.view.View;
import android.widget.ImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.dorvinix.act.R;
import com.dorvinix.act.model.ActCommentModel;
import com.dorvinix.baselibrary.view.act.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.image.load.ImageLoaderKt;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;

public final class CommentImagesRunnable implements Runnable {
   public final ContainerViewHolder viewHolder;
   public final CommentListAdapter adapter;
   public final ActCommentModel comment;

   public CommentImagesRunnable(ContainerViewHolder viewHolder,
                         CommentListAdapter commentListAdapter,
                         ActCommentModel comment
   ) {
      this.viewHolder = viewHolder;
      this.adapter = commentListAdapter;
      this.comment = comment;
   }

   @Override
   public final void run() {
      // Pre-sized to the image count; built in a separate first pass so every click handler shares
      // the complete list.
      final ArrayList<String> imageUrls = new ArrayList<>(this.comment.getImages().size());
      Iterator<ActCommentModel.Image> iterator = this.comment.getImages().iterator();
      while (iterator.hasNext()) {
         ActCommentModel.Image it = iterator.next();
         String url = it.getResourcesUrl();
         imageUrls.add(url);
      }

      // Counts the images in order; each thumbnail captures its own copy, so with three images,
      // tapping the second opens the preview at index 1.
      int position = 0;
      iterator = this.comment.getImages().iterator();

      while (iterator.hasNext()) {
         ActCommentModel.Image image = iterator.next();

         // The container width is read again for each image, so obtainImageView can size
         // thumbnails against the laid-out container.
         ImageView commentImage = CommentListAdapter.obtainImageView(
            this.adapter,
            ((FlexboxLayout) this.viewHolder.getContainerView()
               .findViewById(R.id.commentImgContainer)).getWidth());
         // Loads the image URL into the view, leaving the helper's other options at their
         // defaults.
         ImageLoaderKt.loadImageDefault$default(commentImage,
            image.getResourcesUrl(),
            0,
            null, null,
            0x0E);
         final int position__ = position;
         commentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               ImagePreviewActivity.Companion.start(
                  CommentListAdapter.contextOf(CommentImagesRunnable.this.adapter),
                  imageUrls, position__);
            }
         });
         ((FlexboxLayout) this.viewHolder.getContainerView()
            .findViewById(R.id.commentImgContainer)).addView((View) commentImage);
         ++position;
      }

   }
}
