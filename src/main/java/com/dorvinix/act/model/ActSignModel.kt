/*
 * Holds applyNumber and imTid, which default to 0 and an empty string.
 */
package com.dorvinix.act.model

data class ActSignModel(var applyNumber: Int = 0, var imTid: String = "")
