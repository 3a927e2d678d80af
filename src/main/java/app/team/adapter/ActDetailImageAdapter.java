/*
 * Binds act detail images into a recycler list. Each row is a layout inflated with the adapter's
 * own context. Binding casts the item to an image model, formats its resource URL and has Glide
 * load it as a bitmap into an ItemImageTarget, which sizes the row's ImageView before showing it.
 * The adapter also exposes that context as a ContextProvider, and the target reads it from there.
 */
package app.team.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvinix.act.R;
import com.dorvinix.act.model.ActDetailModel;

import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter;
import app.ui.cstmview.dialog.holder.ContainerViewHolder;
import app.image.load.GlideRequest;
import app.image.load.ImageLoaderKt;
import app.update.tools.ContextProvider;

import app.util.AppUtils;

public final class ActDetailImageAdapter extends BaseRecyclerAdapter implements ContextProvider {
    public final Context context;

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public ContainerViewHolder initViewHolder(@org.jetbrains.annotations.NotNull()
    ViewGroup parent, int type) {
        // Parent and view type are not used, so every row gets the same layout.
        return new ContainerViewHolder(AppUtils.inflate(R.layout.act_detail_item_image, context));
    }

    @java.lang.Override()
    public void setItemData(@org.jetbrains.annotations.NotNull()
    ContainerViewHolder holder, int position, @org.jetbrains.annotations.NotNull()
    Object data) {
        // Items of any other type throw ClassCastException.
        ActDetailModel.ActImageModel model = (ActDetailModel.ActImageModel) data;
        ImageView view = (ImageView) holder.itemView.findViewById(R.id.actDetailItemView);
        GlideRequest<Bitmap> request = AppUtils.glideWith(context).asBitmap();
        request.load(ImageLoaderKt.formatImageUrl(model.getResourcesUrl()));
        request.into(new ItemImageTarget(this, view, view));
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public Context getContext() {
        return context;
    }

    public ActDetailImageAdapter(@org.jetbrains.annotations.NotNull()
    Context mContext) {
        super(mContext);
        this.context = mContext;
    }
}
