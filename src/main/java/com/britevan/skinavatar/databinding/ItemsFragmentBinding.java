/*
 * Abstract data binding for R.layout.fragment_items that exposes a FrameLayout, a ProgressBar, a
 * RecyclerView and a TextView as public final fields, set once by the constructor, and keeps an
 * ItemsViewModel for a concrete subclass to bind. The static inflate overloads hand the inflation
 * to DataBindingUtil and cast its result to this type.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.britevan.skinavatar.ui.main.ItemsViewModel;
import com.vrchat.anime.avatars.online.R;

public abstract class ItemsFragmentBinding extends ViewDataBinding {

  public final FrameLayout frameLayout;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final TextView textViewEmpty;
  protected ItemsViewModel mViewModel;

  protected ItemsFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ProgressBar progressBar, RecyclerView recyclerView,
      TextView textViewEmpty) {
    // _localFieldCount is passed straight to ViewDataBinding as the number of observable slots a
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textViewEmpty = textViewEmpty;
  }

  /**
   * A concrete subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(ItemsViewModel vm);

  public static ItemsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the binding returned for fragment_items is not an
    // ItemsFragmentBinding.
    return (ItemsFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_items, root, attachToRoot, bindingComponent);
  }
}
