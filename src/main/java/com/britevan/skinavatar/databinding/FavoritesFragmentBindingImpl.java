/*
 * Concrete favorites binding that watches the view model's selectedPosition and favorites
 * observables and pushes both into the RecyclerView through ImageExtensionsKt.setFavoriteItems.
 * setViewModel, onFieldChange and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-subscribes to the
 * current observables and applies them.
 */
package com.britevan.skinavatar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class FavoritesFragmentBindingImpl extends FavoritesFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Lets mapBindings find the FrameLayout by view id and put it in slot 2; slots 0 (root)
        // and 1 (RecyclerView) have no entry in this table.
        sViewsWithIds.put(com.vrchat.anime.avatars.online.R.id.frameLayoutAds, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FavoritesFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Asks for 3 slots: 0 is the root LinearLayout, 1 the RecyclerView, 2 the FrameLayout.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private FavoritesFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Local field count 2 matches the two observables registered in executeBindings as slots 0
        // and 1.
        super(_bindingComponent, _root, 2
            , (android.widget.FrameLayout) _bindings[2]
            , (android.support.v7.widget.RecyclerView) _bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(_root);
        // Replaces the all-ones initial flags with only the invalidate-all bit, so the first
        // executeBindings recomputes everything.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 3 :
                setViewModel((com.britevan.skinavatar.ui.main.FavoritesViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britevan.skinavatar.ui.main.FavoritesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the viewModel bit; notifyPropertyChanged(3) and requestRebind then
            // schedule the pass that applies it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so 0 is selectedPosition
        // and 1 is favorites.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedPosition((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelFavorites((android.databinding.ObservableArrayList<com.britevan.skinavatar.data.entities.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPosition(android.databinding.ObservableInt ViewModelSelectedPosition, int fieldId) {
        // fieldId 0 marks a change of the whole observable; any other fieldId sets no bit and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFavorites(android.databinding.ObservableArrayList<com.britevan.skinavatar.data.entities.Item> ViewModelFavorites, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.britevan.skinavatar.ui.main.FavoritesViewModel viewModel = mViewModel;
        int viewModelSelectedPositionB0 = 0;
        android.databinding.ObservableInt viewModelSelectedPosition = null;
        android.databinding.ObservableArrayList<com.britevan.skinavatar.data.entities.Item> viewModelFavorites = null;

        // The 0xf mask covers all four flags, so any dirty bit re-reads both observables; e.g. a
        // favorites-only change (0x2 & 0xf = 2) still rereads selectedPosition.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedPosition
                    viewModelSelectedPosition = viewModel.getSelectedPosition();
                    // read viewModel.favorites
                    viewModelFavorites = viewModel.getFavorites();
                }
                // Re-registers slots 0 and 1 to the current model's observables, so later changes
                // reach onFieldChange.
                updateRegistration(0, viewModelSelectedPosition);
                updateRegistration(1, viewModelFavorites);


                // With no view model or no selectedPosition, the position stays 0 and the
                // favorites argument stays null.
                if (viewModelSelectedPosition != null) {
                    // read viewModel.selectedPosition.get()
                    viewModelSelectedPositionB0 = viewModelSelectedPosition.get();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.britevan.skinavatar.ui.base.ImageExtensionsKt.setFavoriteItems(this.recyclerView, viewModelFavorites, viewModelSelectedPositionB0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedPosition
        flag 1 (0x2L): viewModel.favorites
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
