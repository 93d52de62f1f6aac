/*
 * Gives typed access to the views of the item layout, which shows one Item entity: a card holding
 * a cover image, a favorite image and a title. The inflate overloads use DataBindingUtil to build
 * the concrete binding for that layout, with the default DataBindingComponent in the shorter form.
 * Callers then hand over the entity through setAvatar, which stores it in mAvatar for the next
 * bind.
 */
package com.britevan.skinavatar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageViewCover;
    @NonNull
    public final ImageView imageViewFavorite;
    @NonNull
    public final TextView textViewTitle;

    /**
     * Stores views already resolved by the subclass; localFieldCount is passed to the base class
     * unchanged.
     */
    protected ItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CardView cardView
        , ImageView imageViewCover
        , ImageView imageViewFavorite
        , TextView textViewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageViewCover = imageViewCover;
        this.imageViewFavorite = imageViewFavorite;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBinding)DataBindingUtil.<ItemBinding>inflate(inflater, com.vrchat.anime.avatars.online.R.layout.item, root, attachToRoot, bindingComponent);
    }

    /**
     * The Item shown by this row, or null. When it is null, the title and cover receive null and
     * the favorite image shows the ic_favorite drawable.
     */
    @Nullable
    protected com.britevan.skinavatar.data.entities.Item mAvatar;
    public abstract void setAvatar(@Nullable com.britevan.skinavatar.data.entities.Item avatar);

}
