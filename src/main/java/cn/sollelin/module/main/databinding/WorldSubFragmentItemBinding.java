/*
 * Gives the row views of R.layout.world_sub_fragment_item, an image and a title, as typed fields.
 * It keeps the row's WorldListData and WorldViewModel as bindable state, written through two
 * abstract setters. Every static factory ends in ViewDataBinding with this layout id, which
 * returns the concrete subclass. The getters return whatever was last set, or null before that.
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

import cn.sollelin.module.main.R;
import cn.sollelin.module.main.entity.WorldListData;
import cn.sollelin.module.main.viewmodel.WorldViewModel;

public abstract class WorldSubFragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLiveUrl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so writes go through setViewModel rather than direct assignment by callers.
   */
  @Bindable
  protected WorldViewModel mViewModel;

  /**
   * The row's item, which stays null until setDataBean runs.
   */
  @Bindable
  protected WorldListData mDataBean;

  protected WorldSubFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLiveUrl, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLiveUrl = ivLiveUrl;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable WorldViewModel viewModel);

  @Nullable
  public WorldViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDataBean(@Nullable WorldListData dataBean);

  @Nullable
  public WorldListData getDataBean() {
    return mDataBean;
  }

  @NonNull
  public static WorldSubFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component; root supplies the layout parameters and
    // receives the view only when attachToParent is true.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorldSubFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WorldSubFragmentItemBinding>inflateInternal(inflater, R.layout.world_sub_fragment_item, root, attachToParent, component);
  }

  @NonNull
  public static WorldSubFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorldSubFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the row view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<WorldSubFragmentItemBinding>inflateInternal(inflater, R.layout.world_sub_fragment_item, null, false, component);
  }

  public static WorldSubFragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorldSubFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of creating one, casting the result for this layout
    // id.
    return (WorldSubFragmentItemBinding)bind(component, view, R.layout.world_sub_fragment_item);
  }
}
