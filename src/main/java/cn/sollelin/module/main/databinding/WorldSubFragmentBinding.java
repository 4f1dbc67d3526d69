/*
 * Exposes the refresh container of R.layout.world_sub_fragment as a typed field and holds the
 * WorldViewModel that the layout reads. Every inflate and bind method ends in ViewDataBinding with
 * this layout id, which supplies the concrete subclass. Through setViewModel, that subclass keeps
 * the recycler view inside refreshLayout bound to the model's list.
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

import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.WorldViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class WorldSubFragmentBinding extends ViewDataBinding {
  /**
   * This is also the layout's root view, mapped to slot 0 by the subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected WorldViewModel mViewModel;

  protected WorldSubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  /**
   * The implementation sets a dirty bit and requests a rebind. A null model leads to null item
   * binding and list data on the next pass.
   */
  public abstract void setViewModel(@Nullable WorldViewModel viewModel);

  @Nullable
  public WorldViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WorldSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorldSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Delegates with the given component; root gives the layout parameters, and attachToParent
    // decides whether the view is added to it.
    return ViewDataBinding.<WorldSubFragmentBinding>inflateInternal(inflater, R.layout.world_sub_fragment, root, attachToParent, component);
  }

  @NonNull
  public static WorldSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorldSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is created detached.
    return ViewDataBinding.<WorldSubFragmentBinding>inflateInternal(inflater, R.layout.world_sub_fragment, null, false, component);
  }

  public static WorldSubFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorldSubFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating one, casting the result for this layout id.
    return (WorldSubFragmentBinding)bind(component, view, R.layout.world_sub_fragment);
  }
}
