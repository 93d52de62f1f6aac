// Stand-in for Google Mobile Ads (an ad service, not rebuilt).
package com.google.android.gms.ads.formats;

import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
