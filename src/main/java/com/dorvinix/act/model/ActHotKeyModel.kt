/*
 * One hot search keyword; content defaults to an empty string.
 */
package com.dorvinix.act.model

class ActHotKeyModel(var content: String = "")
