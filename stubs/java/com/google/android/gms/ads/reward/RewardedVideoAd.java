// Stand-in for Google Mobile Ads (an ad service, not rebuilt): holds its listener; nothing is
// loaded, so the lifecycle calls have nothing to do.
package com.google.android.gms.ads.reward;

import android.content.Context;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    public void destroy(Context context) {
    }
}
