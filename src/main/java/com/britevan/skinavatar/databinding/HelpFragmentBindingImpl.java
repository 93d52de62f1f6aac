/*
 * Concrete help binding that locates its four views by id when it is built and then holds them; it
 * registers no observables, and its binding pass applies no data to any view.
 */
package com.britevan.skinavatar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public class HelpFragmentBindingImpl extends HelpFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vrchat.anime.avatars.online.R.id.videoContainer, 1);
        sViewsWithIds.put(com.vrchat.anime.avatars.online.R.id.videoView, 2);
        sViewsWithIds.put(com.vrchat.anime.avatars.online.R.id.progressBarLoading, 3);
        // Each id maps to the slot that the private constructor casts: 1 FrameLayout, 2 VideoView,
        // 3 ProgressBar, 4 TextView.
        sViewsWithIds.put(com.vrchat.anime.avatars.online.R.id.textViewInfo, 4);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;

    public HelpFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Five slots: 0 is the root ConstraintLayout, plus the four views mapped by id.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }
    private HelpFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Local field count 0, which matches onFieldChange handling no slot.
        super(_bindingComponent, _root, 0
            , (android.widget.ProgressBar) _bindings[3]
            , (TextView) _bindings[4]
            , (android.widget.FrameLayout) _bindings[1]
            , (android.widget.VideoView) _bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) _bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit exists, so after construction hasPendingBindings is
                // true until one pass runs.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 3 is the viewModel; any other id returns false.
            case 3 :
                setViewModel((com.britevan.skinavatar.ui.help.HelpViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.britevan.skinavatar.ui.help.HelpViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, and
        // executeBindings reads nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the entire pass, so afterwards hasPendingBindings returns false
        // and no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
