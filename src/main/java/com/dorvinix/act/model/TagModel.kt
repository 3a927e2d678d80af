/*
 * Holds a comment tag's id, its text and its times count.
 */
package com.dorvinix.act.model

data class TagModel(var commentTagId: String = "", var content: String = "", var times: Int = 0)
