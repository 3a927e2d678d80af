package com.dorvinix.user.view.detail

/**
 * Set on UserActPubRvAdapter by the list that runs its collect and like requests; while none is
 * set the row's leave, collect and like buttons do nothing.
 */
interface OnUserActPubRvAdapterListener
