/*
 * Holds a single mutable Int, code, which defaults to 0.
 */
package com.dorvinix.user.model

data class CodeModel(var code: Int = 0)
