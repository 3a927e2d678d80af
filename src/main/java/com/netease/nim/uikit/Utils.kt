/*
 * Builds empty-state views through AppUtils.createEmptyView in two styles: one on the
 * im_shape_item_rc_bg drawable and one on a white background color. Each style has a no-network
 * variant that only swaps the icon. Also tests whether an image file path holds a GIF.
 */
package com.netease.nim.uikit

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import androidx.annotation.DrawableRes
import app.util.AppUtils

fun Context.getRcBgEmptyView(msg:String?, @DrawableRes ivRes:Int = R.drawable.im_ic_no_data) :View{
    return AppUtils.createEmptyView(this, msg, ivRes, AppUtils.getColor(R.color.textColorBlack), backgroundRes = R.drawable.im_shape_item_rc_bg)
}

fun Context.getRcBgNoNetworkEmptyView(msg: String?):View{
    return getRcBgEmptyView(msg, R.drawable.im_ic_no_network)
}

fun Context.getWhiteBgEmptyView(msg:String?, @DrawableRes ivRes:Int = R.drawable.im_ic_no_data) :View{
    return AppUtils.createEmptyView(this, msg, ivRes, AppUtils.getColor(R.color.textColorBlack), AppUtils.getColor(R.color.white))
}

fun Context.getWhiteBgNoNetworkEmptyView(msg: String?):View{
    return getWhiteBgEmptyView(msg, R.drawable.im_ic_no_network)
}

// Reads only the image header to check its MIME type.
fun String.isGifImageType(): Boolean {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(this,options)
    // BitmapFactory leaves outMimeType null when the file is missing or can't be decoded, so such
    // paths return false.
    if (options.outMimeType == "image/gif") {
        return true
    }
    return false
}
