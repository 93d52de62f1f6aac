/*
 * Gives typed access to the seven views of the fragment_preview layout: the avatar image,
 * favorite, share and download buttons, an info text, an ads frame and the ConstraintLayout at the
 * root. The inflate overloads let DataBindingUtil build the concrete binding for that layout and
 * cast it back to this type; the shorter form supplies the default DataBindingComponent. A
 * PreviewViewModel is then passed through setViewModel, whose implementation stores it in
 * mViewModel and rebinds the avatar image and favorite state from it.
 */
package com.britevan.skinavatar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class PreviewFragmentBinding extends ViewDataBinding {
    /**
     * Each view reference is final and is assigned only from what the subclass resolved.
     */
    @NonNull
    public final FrameLayout frameLayoutAds;
    @NonNull
    public final ImageButton imageButtonDownload;
    @NonNull
    public final ImageButton imageButtonFavorite;
    @NonNull
    public final ImageButton imageButtonShare;
    @NonNull
    public final ImageView imageViewAvatar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textViewInfo;

    /**
     * Parameter order must match what the subclass passes. Three of them share the ImageButton
     * type, so a swap would still compile.
     */
    protected PreviewFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayoutAds
        , ImageButton imageButtonDownload
        , ImageButton imageButtonFavorite
        , ImageButton imageButtonShare
        , ImageView imageViewAvatar
        , ConstraintLayout rootLayout
        , TextView textViewInfo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayoutAds = frameLayoutAds;
        this.imageButtonDownload = imageButtonDownload;
        this.imageButtonFavorite = imageButtonFavorite;
        this.imageButtonShare = imageButtonShare;
        this.imageViewAvatar = imageViewAvatar;
        this.rootLayout = rootLayout;
        this.textViewInfo = textViewInfo;
    }

    @NonNull
    public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return PreviewFragmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PreviewFragmentBinding)DataBindingUtil.<PreviewFragmentBinding>inflate(inflater, com.vrchat.anime.avatars.online.R.layout.fragment_preview, root, attachToRoot, bindingComponent);
    }

    /**
     * The view model whose observable avatar drives the bound views. When it is null, loadImage
     * gets null and the favorite button is shown unselected.
     */
    @Nullable
    protected com.britevan.skinavatar.ui.preview.PreviewViewModel mViewModel;
    public abstract void setViewModel(@Nullable com.britevan.skinavatar.ui.preview.PreviewViewModel viewModel);

}
