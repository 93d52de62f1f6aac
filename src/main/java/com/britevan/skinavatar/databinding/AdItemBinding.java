/*
 * Gives typed access to the views of the item_ad layout: a native ad view, a card, an icon, a
 * favorite image and a caption. The static inflate overloads go through DataBindingUtil, which
 * builds the concrete binding for that layout and casts it back to this type. The two-argument
 * form uses the default DataBindingComponent. Callers then pass an ad through setNativeAd, whose
 * implementation stores it in mNativeAd and schedules a rebind.
 */
package com.britevan.skinavatar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AdItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.gms.ads.formats.UnifiedNativeAdView adView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageViewIcon;
    @NonNull
    public final ImageView imageViewFavorite;
    @NonNull
    public final TextView textViewCaption;

    /**
     * Only stores the view references that the subclass resolved from the inflated hierarchy;
     * localFieldCount is the number of observable slots reserved in the base class.
     */
    protected AdItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.formats.UnifiedNativeAdView adView
        , CardView cardView
        , ImageView imageViewIcon
        , ImageView imageViewFavorite
        , TextView textViewCaption
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.cardView = cardView;
        this.imageViewIcon = imageViewIcon;
        this.imageViewFavorite = imageViewFavorite;
        this.textViewCaption = textViewCaption;
    }

    @NonNull
    public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default component, so both
        // overloads inflate the same layout.
        return AdItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdItemBinding)DataBindingUtil.<AdItemBinding>inflate(inflater, com.vrchat.anime.avatars.online.R.layout.item_ad, root, attachToRoot, bindingComponent);
    }

    /**
     * Holds the ad last passed to setNativeAd. It is null until one is set, and while it is null
     * the caption shows no headline.
     */
    @Nullable
    protected com.google.android.gms.ads.formats.UnifiedNativeAd mNativeAd;
    public abstract void setNativeAd(@Nullable com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd);

}
