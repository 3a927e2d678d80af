/*
 * Shows each CityModel as a full-width image row 165 dp tall, filled with its backgroundImgUrl.
 * The image is loaded through AppUtils.glideWith with a CropStartTransformer. The adapter also
 * acts as a ContextProvider for its own context.
 */
package app.team.adapter

import app.util.AppUtils
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.common.util.DimenUtils
import app.update.tools.ContextProvider
import app.ui.cstmview.dialog.holder.BaseRecyclerAdapter
import app.ui.cstmview.dialog.holder.ContainerViewHolder
import com.dorvinix.baselibrary.room.model.CityModel

class CityImageAdapter(mContext: Context) : BaseRecyclerAdapter<CityModel>(mContext), ContextProvider {

    override fun initViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val imageView = ImageView(mContext)
        // The 165 dp height is converted to pixels for this view's screen, so every row has the
        // same fixed height.
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(imageView.context, 165))
        // CENTER_CROP fills the whole row and trims whatever overflows, so no empty bands appear.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ContainerViewHolder(imageView)
    }

    override fun setItemData(holder: ContainerViewHolder, position: Int, data: CityModel) {
        val model = data as CityModel
        // Casting itemView to ImageView holds because initViewHolder builds every item view as a
        // bare ImageView.
        AppUtils.glideWith(holder.itemView).load(model.backgroundImgUrl).transform(CropStartTransformer()).into(holder.itemView as ImageView)
    }

    /**
     * Meets ContextProvider by handing back the adapter's own mContext.
     */
    override fun getContext(): Context {
        return mContext
    }
}
