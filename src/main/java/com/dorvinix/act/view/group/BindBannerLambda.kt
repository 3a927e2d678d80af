/*
 * Binds one banner item: shows the play icon only for video entries and loads the banner image
 * into its view.
 */
package com.dorvinix.act.view.group

import app.image.load.ImageLoaderKt
import android.view.View
import android.widget.ImageView
import com.dorvinix.act.R
import com.dorvinix.act.model.GroupDetailBannerModel

object BindBannerLambda : (View, GroupDetailBannerModel) -> Unit {

    override fun invoke(view: View, model: GroupDetailBannerModel) {
        // GONE rather than INVISIBLE, so non-video items reserve no space for the icon.
        view.findViewById<ImageView>(R.id.groupBannerVideoPlay).visibility = if (model.isVideo) View.VISIBLE else View.GONE
        ImageLoaderKt.`loadImageDefault$default`(view.findViewById(R.id.groupBannerImg), model.imgUrl, 0, null, null, 14)
    }
}
