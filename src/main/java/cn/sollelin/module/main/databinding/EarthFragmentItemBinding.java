/*
 * Abstract binding for one earth_fragment_item row with three bindable variables: the
 * EarthViewModel, the EarthListData shown in the row, and a DataResponseListener that the concrete
 * class calls on click. Subclasses implement the abstract setters, storing each value and
 * scheduling a rebind where it affects the views, and the getters return the stored field. The
 * static factories mirror those of the fragment binding but target the item layout; overloads
 * without a component argument supply the default binding component.
 */
package cn.sollelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.library.base.interfaces.DataResponseListener;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.entity.EarthListData;
import cn.sollelin.module.main.viewmodel.EarthViewModel;

public abstract class EarthFragmentItemBinding extends ViewDataBinding {
  @Bindable
  protected EarthViewModel mViewModel;
  /**
   * The row's data; it is handed back through the listener when the row is clicked.
   */
  @Bindable
  protected EarthListData mDataBean;
  /**
   * May stay null; the concrete click handler checks it before calling it.
   */
  @Bindable
  protected DataResponseListener mListener;

  /**
   * No view fields are exposed, so only the observable slot count is passed on.
   */
  protected EarthFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EarthViewModel viewModel);

  @Nullable
  public EarthViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations rebind the row's image and title from this value; with null, both are bound
   * from null values.
   */
  public abstract void setDataBean(@Nullable EarthListData dataBean);

  @Nullable
  public EarthListData getDataBean() {
    return mDataBean;
  }

  /**
   * The concrete class reads the listener at click time, so a replacement takes effect on the next
   * click without updating any view.
   */
  public abstract void setListener(@Nullable DataResponseListener listener);

  @Nullable
  public DataResponseListener getListener() {
    return mListener;
  }

  @NonNull
  public static EarthFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static EarthFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EarthFragmentItemBinding>inflateInternal(inflater, R.layout.earth_fragment_item, root, attachToRoot, component);
  }

  @NonNull
  public static EarthFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static EarthFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row is inflated detached and gets no container layout parameters.
    return ViewDataBinding.<EarthFragmentItemBinding>inflateInternal(inflater, R.layout.earth_fragment_item, null, false, component);
  }

  public static EarthFragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static EarthFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from earth_fragment_item.
    return (EarthFragmentItemBinding)bind(component, view, R.layout.earth_fragment_item);
  }
}
