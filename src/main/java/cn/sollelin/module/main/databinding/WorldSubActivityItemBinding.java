/*
 * Gives a row's image and title views as typed fields and keeps the row's data item and view model
 * as bindable state. That state is written only through the two abstract setters. Every static
 * factory ends in ViewDataBinding with R.layout.world_sub_activity_item, which yields the concrete
 * subclass. That subclass refreshes the image and texts from the data item and sends row clicks to
 * the view model.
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
import cn.sollelin.module.main.viewmodel.WorldSubViewModel;

/**
 * Typed views for R.layout.world_sub_activity_item, one row. Each row holds its own WorldListData
 * and a WorldSubViewModel.
 */
public abstract class WorldSubActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLiveUrl;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected WorldSubViewModel mViewModel;

  /**
   * Null until setDataBean is called, and getDataBean returns it unchanged.
   */
  @Bindable
  protected WorldListData mDataBean;

  protected WorldSubActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLiveUrl, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLiveUrl = ivLiveUrl;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable WorldSubViewModel viewModel);

  @Nullable
  public WorldSubViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation reloads the cover, location and title from this item on the next pass; a
   * view model change on its own does not touch those views.
   */
  public abstract void setDataBean(@Nullable WorldListData dataBean);

  @Nullable
  public WorldListData getDataBean() {
    return mDataBean;
  }

  @NonNull
  public static WorldSubActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component. root supplies the layout parameters and
    // receives the view only when attachToParent is true.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorldSubActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WorldSubActivityItemBinding>inflateInternal(inflater, R.layout.world_sub_activity_item, root, attachToParent, component);
  }

  @NonNull
  public static WorldSubActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorldSubActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the row view is created detached.
    return ViewDataBinding.<WorldSubActivityItemBinding>inflateInternal(inflater, R.layout.world_sub_activity_item, null, false, component);
  }

  public static WorldSubActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorldSubActivityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing row view instead of inflating, casting the result that ViewDataBinding
    // produces for this layout id.
    return (WorldSubActivityItemBinding)bind(component, view, R.layout.world_sub_activity_item);
  }
}
