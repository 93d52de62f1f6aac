/*
 * Binds a PreviewViewModel into the preview screen. It follows the view model's ObservableField
 * holding an Item, shows that item's image in the avatar view, and shows its favorite state as the
 * selected state of the favorite button. Three sources set bits in mDirtyFlags, guarded by a lock
 * on this: a changed avatar field sets 0x1 through onFieldChange, setViewModel sets 0x2 and
 * invalidateAll sets 0x4. executeBindings snapshots and clears the bits. All three fall in the 0x7
 * mask, so any of them leads to the same full re-read of the view model, the field and the item.
 */
package com.britevan.skinavatar.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.vrchat.anime.avatars.online.R;

public class PreviewFragmentBindingImpl extends PreviewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views without bindings are located only by id, into slots 3 to 6. The root, avatar
        // image and favorite button fill slots 0 to 2, giving seven entries.
        sViewsWithIds.put(R.id.textViewInfo, 3);
        sViewsWithIds.put(R.id.imageButtonShare, 4);
        sViewsWithIds.put(R.id.imageButtonDownload, 5);
        sViewsWithIds.put(R.id.frameLayoutAds, 6);
    }

    public PreviewFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PreviewFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the avatar field.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Only the three bound views lose their binding tags. The root layout is also bindings[0],
        // and setRootTag then attaches this binding to it.
        this.imageButtonFavorite.setTag(null);
        this.imageViewAvatar.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x7 mask, so on its own it triggers the full first bind.
                mDirtyFlags = 0x4L;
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
            // 3 is the id of the viewModel variable
            case 3 :
                setViewModel((com.britevan.skinavatar.ui.preview.PreviewViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.britevan.skinavatar.ui.preview.PreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 forces the avatar field to be fetched again from the new view model and slot 0
            // to be re-registered onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot id returns false.
                return onChangeViewModelAvatar((android.databinding.ObservableField<com.britevan.skinavatar.data.entities.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(android.databinding.ObservableField<com.britevan.skinavatar.data.entities.Item> ViewModelAvatar, int fieldId) {
        // Only field id 0 counts. The bit set here makes the next pass read the new Item from the
        // field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during binding sets fresh bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britevan.skinavatar.ui.preview.PreviewViewModel viewModel = mViewModel;
        com.britevan.skinavatar.data.entities.Item viewModelAvatarGet = null;
        boolean viewModelAvatarGetIsFavorite = false;
        android.databinding.ObservableField<com.britevan.skinavatar.data.entities.Item> viewModelAvatar = null;
        java.lang.String viewModelAvatarGetImage = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.avatar
                    viewModelAvatar = viewModel != null ? viewModel.getItem() : null;
                    // Moves listener slot 0 onto the current view model's field, or removes it
                    // when there is none, so replacing the view model stops updates from the old
                    // field.
                    updateRegistration(0, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }


                    // Example: no view model, or a field holding null, leaves the image null and
                    // the favorite flag false. The button is then shown unselected and loadImage
                    // gets null.
                    if (viewModelAvatarGet != null) {
                        // read viewModel.avatar.get().image
                        viewModelAvatarGetImage = viewModelAvatarGet.getImage();
                        // read viewModel.avatar.get().isFavorite
                        viewModelAvatarGetIsFavorite = viewModelAvatarGet.isFavorite();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Item itself is not observed. Changing its favorite flag in place shows only
            // after the field reports a change, the view model is replaced or invalidateAll runs.
            com.britevan.skinavatar.ui.base.ImageExtensionsKt.setSelectedState(this.imageButtonFavorite, viewModelAvatarGetIsFavorite);
            com.britevan.skinavatar.ui.base.ImageExtensionsKt.loadImage(this.imageViewAvatar, viewModelAvatarGetImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.avatar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
