/*
 * Holds a number and a list of activities, empty by default.
 */
package com.dorvinix.act.model

import com.dorvinix.baselibrary.model.BaseActModel

data class GroupNewsModel(var number: Int = 0, var activity: ArrayList<BaseActModel> = arrayListOf())
