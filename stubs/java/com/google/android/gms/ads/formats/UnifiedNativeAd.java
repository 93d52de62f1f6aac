// Stand-in for Google Mobile Ads (an ad service, not rebuilt): the ad the service would hand over.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract String getHeadline();

    public abstract List<NativeAd.Image> getImages();

    public abstract NativeAd.Image getIcon();
}
