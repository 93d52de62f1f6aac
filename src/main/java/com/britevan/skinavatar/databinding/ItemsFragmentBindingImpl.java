/*
 * Binds an ItemsViewModel into a list screen. The progress bar and empty-text visibility follow
 * two ObservableBoolean values, and the RecyclerView receives the view model's ObservableArrayList
 * through setItems. Each observable is registered in its own listener slot (0 empty, 1 loading, 2
 * items). When one reports a change, onFieldChange sets only that observable's dirty bit;
 * setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings snapshots and clears
 * mDirtyFlags under a lock on this, then re-reads only the observables whose mask the snapshot
 * hits, so a loading change touches the progress bar alone.
 */
package com.britevan.skinavatar.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.vrchat.anime.avatars.online.R;

public class ItemsFragmentBindingImpl extends ItemsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ads frame is located by id, into slot 4. Root, list, progress bar and empty
        // text fill slots 0 to 3, giving five entries.
        sViewsWithIds.put(R.id.frameLayoutAds, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayoutRoot;

    public ItemsFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemsFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: one each for the empty flag, the loading flag and
        // the item list.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.linearLayoutRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on every bound view; the ads frame has no binding and keeps its
        // tag.
        this.linearLayoutRoot.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.textViewEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks 0x19, 0x1a and 0x1c, so on its own it makes
                // executeBindings re-read every observable and set every view.
                mDirtyFlags = 0x10L;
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
                setViewModel((com.britevan.skinavatar.ui.main.ItemsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.britevan.skinavatar.ui.main.ItemsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 also sits in all three masks. A new view model means each observable must be
            // fetched from it and re-registered in its slot.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so each case matches the
        // observable registered there. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItems((android.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only field id 0 counts as a change of the whole value. Any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(android.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        // Same rule as for the loading flag, setting bit 0x1 for the empty flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        // Same rule, setting bit 0x4 for the list; element additions and removals arrive here too.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while views are set adds
            // bits for a later pass rather than being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEmptyViewModelEmptyBooleanVISIBLEViewModelEmptyBooleanGONE = 0;
        com.britevan.skinavatar.ui.main.ItemsViewModel viewModel = mViewModel;
        android.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        boolean viewModelEmptyGet = false;
        boolean viewModelLoadingGet = false;
        int viewModelLoadingViewModelLoadingBooleanVISIBLEViewModelLoadingBooleanGONE = 0;
        android.databinding.ObservableBoolean viewModelLoading = null;
        android.databinding.ObservableBoolean viewModelEmpty = null;

        // 0x1f covers every input bit, so with none set the method does nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means the empty flag, the view model or a full invalidate changed. Example: if
            // only loading changed, the flags are 0x2, so 0x2 & 0x19 is 0 and this block is
            // skipped, while 0x2 & 0x1a is 2 and the loading block below runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel != null ? viewModel.getEmptyVisible() : null;
                    // Moves listener slot 0 to whatever ObservableBoolean the current view model
                    // returns, or to none when the view model is null. Later toggles of that
                    // object then come back through onChangeViewModelEmpty.
                    updateRegistration(0, viewModelEmpty);


                    // A missing view model or observable leaves the value false, which makes the
                    // empty text GONE.
                    if (viewModelEmpty != null) {
                        // read viewModel.empty.get()
                        viewModelEmptyGet = viewModelEmpty.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEmptyGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.empty.get() ? VISIBLE : GONE
                    viewModelEmptyViewModelEmptyBooleanVISIBLEViewModelEmptyBooleanGONE = ((viewModelEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.loading
                    viewModelLoading = viewModel != null ? viewModel.getProgressVisible() : null;
                    // Same re-registration for the loading flag, in slot 1.
                    updateRegistration(1, viewModelLoading);


                    // False when missing, so the progress bar is hidden.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.loading.get() ? VISIBLE : GONE
                    viewModelLoadingViewModelLoadingBooleanVISIBLEViewModelLoadingBooleanGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c means the list, the view model or a full invalidate changed. The list is only
            // fetched and registered here; it is handed to the RecyclerView below.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.items
                    viewModelItems = viewModel != null ? viewModel.getItems() : null;
                    // Slot 2 listens to the list itself, so adding or removing elements sets bit
                    // 0x4 and reaches setItems on the next bind.
                    updateRegistration(2, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            this.progressBar.setVisibility(viewModelLoadingViewModelLoadingBooleanVISIBLEViewModelLoadingBooleanGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // setItems receives null when there is no view model. The same list object is passed
            // again after each change to its contents.
            com.britevan.skinavatar.ui.base.ImageExtensionsKt.setItems(this.recyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The empty text is visible only while the empty flag is true.
            this.textViewEmpty.setVisibility(viewModelEmptyViewModelEmptyBooleanVISIBLEViewModelEmptyBooleanGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.empty
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.loading.get() ? VISIBLE : GONE
        flag 6 (0x40L): viewModel.loading.get() ? VISIBLE : GONE
        flag 7 (0x80L): viewModel.empty.get() ? VISIBLE : GONE
        flag 8 (0x100L): viewModel.empty.get() ? VISIBLE : GONE
    flag mapping end*/
}
