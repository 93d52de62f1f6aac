/*
 * Host contract that fragments use for ads, purchase state, page refresh and the purchase prompt.
 */
package com.britevan.skinavatar.ui.main

import com.britevan.skinavatar.util.ads.AdController

interface MainView {
    fun getAdsManager(): AdController
    fun isPurchased(): Boolean
    fun refreshCurrentPage()
    fun addRefreshListener(refresh: () -> Unit)
    fun loadGif()
}
