/*
 * Binds one Item entity into the item row. setAvatar stores the entity and sets bit 0x1.
 * executeBindings reads the entity's title, image and favorite state, then pushes them into the
 * title text, the cover image through loadImage, and the favorite image as one of two drawables.
 * mDirtyFlags is guarded by synchronizing on this: setAvatar and invalidateAll only set bits and
 * request a rebind, and executeBindings snapshots and clears them before reading the entity.
 * Construction resolves views into five slots, clears their binding tags and calls invalidateAll,
 * so the first pass always runs.
 */
package com.britevan.skinavatar.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.vrchat.anime.avatars.online.R;

public class ItemBindingImpl extends ItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the card is located by id, into slot 4. The cover, title and favorite image fill
        // slots 1 to 3 and the root fills slot 0, which is why mapBindings is asked for five
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayoutRoot;

    public ItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the four views that have bindings; the card keeps its own.
        this.imageViewCover.setTag(null);
        this.imageViewFavorite.setTag(null);
        this.frameLayoutRoot = (android.widget.FrameLayout) bindings[0];
        this.frameLayoutRoot.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces a full refresh, because every branch in executeBindings tests
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 1 is the id of the avatar variable
            case 1 :
                // Non-Item values make the cast throw. Other ids return false to report that this
                // binding has no such variable.
                setAvatar((com.britevan.skinavatar.data.entities.Item) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAvatar(@Nullable com.britevan.skinavatar.data.entities.Item Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 1 changed. The views update only when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity's fields are read once per bind and not observed. Changing the title or
        // favorite flag on the same Item therefore shows nothing until setAvatar or invalidateAll
        // is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock, so an update arriving mid-bind schedules
        // another pass rather than being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britevan.skinavatar.data.entities.Item avatar = mAvatar;
        java.lang.String avatarTitle = null;
        android.graphics.drawable.Drawable imageViewFavoriteAndroidDrawableIcFavorite = null;
        boolean avatarIsFavorite = false;
        java.lang.String avatarImage = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no entity, title and image stay null and the favorite flag stays false.
                if (avatar != null) {
                    // read avatar.title
                    avatarTitle = avatar.getTitle();
                    // read avatar.isFavorite
                    avatarIsFavorite = avatar.isFavorite();
                    // read avatar.image
                    avatarImage = avatar.getImage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(avatarIsFavorite) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Example: isFavorite true loads ic_favorite_, while false or no entity loads
                // ic_favorite. Both are looked up through the favorite view's resources.
                if (avatarIsFavorite) {

                        imageViewFavoriteAndroidDrawableIcFavorite = getDrawableFromResource(imageViewFavorite, R.drawable.ic_favorite_);
                }
                else {

                        imageViewFavoriteAndroidDrawableIcFavorite = getDrawableFromResource(imageViewFavorite, R.drawable.ic_favorite);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage receives null when there is no entity, and setText with null empties the
            // title.
            com.britevan.skinavatar.ui.base.ImageExtensionsKt.loadImage(this.imageViewCover, avatarImage);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewFavorite, imageViewFavoriteAndroidDrawableIcFavorite);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, avatarTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatar
        flag 1 (0x2L): null
        flag 2 (0x4L): avatar.isFavorite ? ic_favorite_ : ic_favorite
        flag 3 (0x8L): avatar.isFavorite ? ic_favorite_ : ic_favorite
    flag mapping end*/
}
