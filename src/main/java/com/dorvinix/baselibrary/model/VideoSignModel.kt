/*
 * Wraps a single signature string, which is blank by default.
 */
package com.dorvinix.baselibrary.model

data class VideoSignModel(var signature: String = "")
