/*
 * Holds one banner's image URL, an empty string unless set.
 */
package com.dorvinix.act.model

data class BannerModel(
    var imgUrl: String = ""
)
