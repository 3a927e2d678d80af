package com.netease.nim.uikit.doorView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.netease.nim.uikit.R

fun Context.doorEmptyPage(
        text: String? = "暂时没有加入的门会哦~",
        @DrawableRes emptyRes : Int = R.drawable.im_ic_no_data
): View {
    // The throwaway FrameLayout only lets the layout's root attributes resolve; with attach false,
    // the view stays detached for the caller to add.
    val view = LayoutInflater.from(this)
            .inflate(
                    R.layout.im_layout_door_empty,
                    FrameLayout(this),
                    false
            )
    val emptyTv = view.findViewById<TextView>(R.id.emptyTv)
    // Unlike doorFailedPage, an explicit null is not replaced, so the label shows no text.
    emptyTv.text = text
    val emptyIv = view.findViewById<AppCompatImageView>(R.id.emptyIv)
    emptyIv.setImageResource(emptyRes)
    return view
}

fun Context.doorFailedPage(
        failedMsg: String? = "获取数据失败"
): View {
    val view = LayoutInflater.from(this)
            .inflate(
                    R.layout.im_layout_door_failed,
                    FrameLayout(this),
                    false
            )
    val failedTv = view.findViewById<TextView>(R.id.failedTv)
    // The default value applies only when the argument is omitted, so an explicit null still needs
    // this fallback.
    failedTv.text = failedMsg?:"获取数据失败"
    val failedIv = view.findViewById<AppCompatImageView>(R.id.failedIv)
    failedIv.setImageResource(R.drawable.im_ic_no_network)
    return view
}

fun Context.doorLoadingPage(): View {
    val view = LayoutInflater.from(this)
            .inflate(
                    R.layout.im_layout_door_loading,
                    FrameLayout(this),
                    false
            )
    return view
}
