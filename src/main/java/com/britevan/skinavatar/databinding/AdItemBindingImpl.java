/*
 * Binds a native ad into the item_ad views. setNativeAd stores the ad, sets dirty bit 0x1 and
 * requests a rebind; executeBindings later reads the headline into the caption and calls
 * loadAdImage for the icon. mDirtyFlags is shared state guarded by synchronizing on this. Setters
 * and invalidateAll only set bits, and executeBindings takes a snapshot and clears them before
 * touching views. The constructor resolves the views into a slot array, clears their binding tags
 * and calls invalidateAll, so the first pass always runs.
 */
package com.britevan.skinavatar.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.vrchat.anime.avatars.online.R;

public class AdItemBindingImpl extends AdItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by binding tag, each with its slot in the array built by
        // mapBindings. The icon, caption and root fill slots 1, 2 and 0, so the array needs six
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.adView, 4);
        sViewsWithIds.put(R.id.imageViewFavorite, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayoutRoot;

    public AdItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.formats.UnifiedNativeAdView) bindings[4]
            , (android.support.v7.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the views that carry bindings. The favorite image, card and ad view
        // are located by id and are left untouched.
        this.imageViewIcon.setTag(null);
        this.frameLayoutRoot = (android.widget.FrameLayout) bindings[0];
        this.frameLayoutRoot.setTag(null);
        this.textViewCaption.setTag(null);
        // Attaches this binding to the root view, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: the 0x2 bit alone is enough, because executeBindings
                // treats any bit within 0x3 as a reason to refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 2 is the id of the nativeAd variable
            case 2 :
                // The cast throws ClassCastException if a non-ad object is passed for id 2. Any
                // other id is reported as not handled by returning false.
                setNativeAd((com.google.android.gms.ads.formats.UnifiedNativeAd) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNativeAd(@Nullable com.google.android.gms.ads.formats.UnifiedNativeAd NativeAd) {
        this.mNativeAd = NativeAd;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding for variable id 2 before scheduling the rebind. The
        // views themselves change only when executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here (local field count 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setNativeAd arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd = mNativeAd;
        java.lang.String nativeAdHeadline = null;

        // Bits 0x1 (ad set) and 0x2 (full invalidate) lead to the same work. With a null ad the
        // headline stays null, setText clears the caption, and loadAdImage still receives null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (nativeAd != null) {
                    // text shown in the caption view
                    nativeAdHeadline = nativeAd.getHeadline();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.britevan.skinavatar.ui.base.ImageExtensionsKt.loadAdImage(this.imageViewIcon, nativeAd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCaption, nativeAdHeadline);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nativeAd
        flag 1 (0x2L): null
    flag mapping end*/
}
