/*
 * Typed binding for the earth_fragment layout that holds the search TextView, the BaseWebView and
 * the bindable EarthViewModel. Each static factory supplies the layout id, so callers never pass
 * it. The overloads without a component argument fill in the default binding component and
 * delegate to the Object-typed overloads, which do the actual inflation or binding.
 */
package cn.sollelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.library.base.widget.BaseWebView;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.EarthViewModel;

public abstract class EarthFragmentBinding extends ViewDataBinding {
  /**
   * Marked bindable so that notifyPropertyChanged for viewModel reaches observers; the concrete
   * subclass assigns it in setViewModel.
   */
  @Bindable
  protected EarthViewModel mViewModel;

  public final TextView tvSearch;

  public final BaseWebView webView;

  /**
   * The subclass finds these views in the inflated hierarchy and passes them in. _localFieldCount
   * is the number of observable slots the subclass tracks.
   */
  protected EarthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSearch, BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearch = tvSearch;
    this.webView = webView;
  }

  /**
   * Implementations store the model and schedule a rebind; after a null model the next rebind
   * passes null item data to the list adapter.
   */
  public abstract void setViewModel(@Nullable EarthViewModel viewModel);

  @Nullable
  public EarthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EarthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When root is given, the inflated views take their layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static EarthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EarthFragmentBinding>inflateInternal(inflater, R.layout.earth_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EarthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static EarthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<EarthFragmentBinding>inflateInternal(inflater, R.layout.earth_fragment, null, false, component);
  }

  public static EarthFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static EarthFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the returned binding to earth_fragment, and the cast assumes the view
    // came from that layout.
    return (EarthFragmentBinding)bind(component, view, R.layout.earth_fragment);
  }
}
