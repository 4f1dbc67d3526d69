/*
 * Binds one search-address row layout to a SearchViewModel, a SearchAddress data bean and a
 * DataResponseListener, and exposes the row's views as final fields. The static inflate and bind
 * methods create a binding for this single layout resource or attach one to an existing view.
 * SearchAddressItemBindingImpl supplies the abstract setters and turns the stored values into view
 * updates. Each getter returns the last value passed to the matching setter, or null before any
 * call.
 */
package cn.sollelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.library.base.interfaces.DataResponseListener;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.entity.SearchAddress;
import cn.sollelin.module.main.viewmodel.SearchViewModel;

public abstract class SearchAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  /**
   * The subclass setters write these protected fields; reading them through the getters never
   * triggers a rebind.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  @Bindable
  protected SearchAddress mDataBean;

  @Bindable
  protected DataResponseListener mListener;

  /**
   * Receives views that the subclass has already located in the inflated layout; the local field
   * count tells the base class how many observable fields it may watch.
   */
  protected SearchAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddress, View line, TextView tvAddress, TextView tvName, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddress = ivAddress;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDataBean(@Nullable SearchAddress dataBean);

  @Nullable
  public SearchAddress getDataBean() {
    return mDataBean;
  }

  public abstract void setListener(@Nullable DataResponseListener listener);

  @Nullable
  public DataResponseListener getListener() {
    return mListener;
  }

  @NonNull
  public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is only used to supply layout parameters; when it is true,
    // the inflated tree is also added to root.
    return ViewDataBinding.<SearchAddressItemBinding>inflateInternal(inflater, R.layout.search_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root view gets no layout parameters from a container.
    return ViewDataBinding.<SearchAddressItemBinding>inflateInternal(inflater, R.layout.search_address_item, null, false, component);
  }

  @NonNull
  public static SearchAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from search_address_item and casts
    // the base result to this type.
    return (SearchAddressItemBinding)bind(component, view, R.layout.search_address_item);
  }
}
