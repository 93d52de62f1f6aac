/*
 * Abstract data binding for R.layout.fragment_favorites that exposes a FrameLayout and a
 * RecyclerView as public final fields and keeps a FavoritesViewModel for a concrete subclass to
 * bind. Instances come from the static inflate overloads, which hand the inflation to
 * DataBindingUtil and cast its result to this type.
 */
package com.britevan.skinavatar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.britevan.skinavatar.ui.main.FavoritesViewModel;
import com.vrchat.anime.avatars.online.R;

public abstract class FavoritesFragmentBinding extends ViewDataBinding {

  public final FrameLayout frameLayout;
  public final RecyclerView recyclerView;
  protected FavoritesViewModel mViewModel;

  protected FavoritesFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(FavoritesViewModel vm);

  /**
   * Same as calling the four-argument overload with DataBindingUtil's default component.
   */
  public static FavoritesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FavoritesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException if the binding DataBindingUtil returns for this layout is
    // not a FavoritesFragmentBinding.
    return (FavoritesFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, root, attachToRoot, bindingComponent);
  }
}
