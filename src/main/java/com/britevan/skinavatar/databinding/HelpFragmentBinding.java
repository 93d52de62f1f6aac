/*
 * Abstract data binding for R.layout.fragment_help that exposes a ProgressBar, a TextView, a
 * FrameLayout and a VideoView as public final fields, each set once by the constructor, and keeps
 * a HelpViewModel for the concrete subclass. The static inflate overloads delegate to
 * DataBindingUtil and cast the result to this type.
 */
package com.britevan.skinavatar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.britevan.skinavatar.ui.help.HelpViewModel;
import com.vrchat.anime.avatars.online.R;

public abstract class HelpFragmentBinding extends ViewDataBinding {

  /**
   * Filled from the view that HelpFragmentBindingImpl registers under progressBarLoading, not from
   * a view with id progressBar.
   */
  public final ProgressBar progressBar;
  public final TextView textViewInfo;
  public final FrameLayout videoContainer;
  public final VideoView videoView;
  protected HelpViewModel mViewModel;

  protected HelpFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView textViewInfo, FrameLayout videoContainer,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textViewInfo = textViewInfo;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  /**
   * Its effect depends on the subclass; HelpFragmentBindingImpl only stores the model.
   */
  public abstract void setViewModel(HelpViewModel vm);

  public static HelpFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so it matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HelpFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the binding returned for this layout is of another type.
    return (HelpFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_help, root, attachToRoot, bindingComponent);
  }
}
