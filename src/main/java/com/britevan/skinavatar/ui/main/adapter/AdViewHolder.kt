/*
 * Shows one UnifiedNativeAd in an ad row. The headline and icon views are registered on the ad
 * view before setNativeAd, so the ads SDK attaches the ad to views that are already known.
 */
package com.britevan.skinavatar.ui.main.adapter

import android.support.v7.widget.RecyclerView
import com.britevan.skinavatar.databinding.AdItemBinding
import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdViewHolder(private val binding: AdItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(ad: UnifiedNativeAd) {
        binding.setNativeAd(ad)
        binding.adView.headlineView = binding.textViewCaption
        binding.adView.imageView = binding.imageViewIcon
        binding.adView.setNativeAd(ad)
        binding.executePendingBindings()
    }
}
