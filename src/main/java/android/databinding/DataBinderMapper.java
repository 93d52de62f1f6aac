/*
 * Maps the app's six data-binding layouts to their binding classes in both directions the binding
 * runtime uses. getLayoutId turns the tag that data binding writes on a layout's root view (the
 * layout name followed by _0) into a layout resource id. getDataBinder turns that id and the
 * inflated root view into a new instance of the matching binding class. convertBrIdToString maps a
 * binding variable id back to its name through BR_NAMES.
 */
package android.databinding;

import android.view.View;

import com.britevan.skinavatar.databinding.AdItemBindingImpl;
import com.britevan.skinavatar.databinding.FavoritesFragmentBindingImpl;
import com.britevan.skinavatar.databinding.HelpFragmentBindingImpl;
import com.britevan.skinavatar.databinding.ItemBindingImpl;
import com.britevan.skinavatar.databinding.ItemsFragmentBindingImpl;
import com.britevan.skinavatar.databinding.PreviewFragmentBindingImpl;
import com.vrchat.anime.avatars.online.R;

/**
 * Maps each data-binding layout to its binding class, as the data binding compiler would.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;

  /**
   * A layout id outside the six cases falls through to null rather than throwing, so callers must
   * check the result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.item:
        return new ItemBindingImpl(bindingComponent, view);
      case R.layout.item_ad:
        return new AdItemBindingImpl(bindingComponent, view);
      case R.layout.fragment_items:
        return new ItemsFragmentBindingImpl(bindingComponent, view);
      case R.layout.fragment_favorites:
        return new FavoritesFragmentBindingImpl(bindingComponent, view);
      case R.layout.fragment_help:
        return new HelpFragmentBindingImpl(bindingComponent, view);
      case R.layout.fragment_preview:
        return new PreviewFragmentBindingImpl(bindingComponent, view);
    }
    return null;
  }

  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout here has a merge root, the only case that binds several root views.
    return null;
  }

  int getLayoutId(String tag) {
    // A null tag is caught before the switch because switching on a null String throws
    // NullPointerException.
    if (tag == null) return 0;
    switch (tag) {
      case "layout/item_0":
        return R.layout.item;
      case "layout/item_ad_0":
        return R.layout.item_ad;
      case "layout/fragment_items_0":
        return R.layout.fragment_items;
      case "layout/fragment_favorites_0":
        return R.layout.fragment_favorites;
      case "layout/fragment_help_0":
        return R.layout.fragment_help;
      case "layout/fragment_preview_0":
        return R.layout.fragment_preview;
    }
    return 0;
  }

  /**
   * The bounds check returns null for a negative id or one past the table, for example 4 with four
   * names; id 0 gives _all.
   */
  String convertBrIdToString(int id) {
    return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
  }

  // The variable ids the binding classes use: avatar 1, nativeAd 2, viewModel 3.
  private static final String[] BR_NAMES = {"_all", "avatar", "nativeAd", "viewModel"};
}
