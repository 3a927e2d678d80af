package com.dorvinix.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The messages screen's state: [countdown] holds the number of unread notices. */
class MineMessageViewModel : ViewModel() {
    val countdown = MutableLiveData<Int>()
}
