/*
 * Extension helpers that load images with Glide using a cross-fade, and that forward item lists to
 * RecyclerView adapters only when the adapter has the expected type.
 */
package com.britevan.skinavatar.ui.base

import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.widget.ImageButton
import android.widget.ImageView
import com.britevan.skinavatar.data.entities.Item
import com.britevan.skinavatar.ui.main.adapter.ItemAdapter
import com.britevan.skinavatar.ui.main.adapter.ItemAndAdAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd

fun ImageButton.setSelectedState(selected: Boolean) {
    isSelected = selected
}

fun ImageView.loadImage(url: String?) {
    Glide.with(context)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Does nothing if the adapter is not an ItemAndAdAdapter.
 */
fun RecyclerView.setItems(items: ArrayList<Any>) {
    (adapter as? ItemAndAdAdapter)?.updateItems(items)
}

/**
 * Ignored unless the adapter is an ItemAdapter; position is passed along to updateItems.
 */
fun RecyclerView.setFavoriteItems(items: ArrayList<Item>, position: Int) {
    (adapter as? ItemAdapter)?.updateItems(items, position)
}

fun ImageView.loadAdImage(ad: UnifiedNativeAd) {
    // Uses the ad's first image, then its icon; when it has neither, Uri.EMPTY is loaded.
    val uri: Uri = if (ad.images != null && ad.images.size > 0) {
        ad.images[0].uri
    } else if (ad.icon != null) {
        ad.icon.uri
    } else {
        Uri.EMPTY
    }
    Glide.with(context)
        .load(uri)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}
