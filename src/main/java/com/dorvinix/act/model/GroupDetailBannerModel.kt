/*
 * Holds one slide's image URL, video URL and isVideo flag.
 */
package com.dorvinix.act.model

data class GroupDetailBannerModel(var imgUrl: String = "", var videoUrl: String = "", var isVideo: Boolean = false)
