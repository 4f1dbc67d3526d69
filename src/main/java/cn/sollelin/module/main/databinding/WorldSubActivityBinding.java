/*
 * Exposes the views of R.layout.world_sub_activity as typed, non-null fields and holds the
 * WorldSubViewModel that the layout reads. Every static inflate and bind method ends in
 * ViewDataBinding with this layout id, which builds the concrete subclass. Callers then hand over
 * a view model through setViewModel. The subclass implements that setter by marking the model
 * dirty and requesting a rebind. The view fields are fixed at construction, so only the view model
 * reference changes afterwards.
 */
package cn.sollelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.sollelin.library.base.widget.ContentChangedEditText;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.WorldSubViewModel;

public abstract class WorldSubActivityBinding extends ViewDataBinding {
  @NonNull
  public final ContentChangedEditText changeEdit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout searchTitle;

  @NonNull
  public final FrameLayout title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept protected so that only the subclass setter writes it. getViewModel returns it as is, so
   * it is null until a view model is set, and null again after setViewModel(null).
   */
  @Bindable
  protected WorldSubViewModel mViewModel;

  protected WorldSubActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentChangedEditText changeEdit, ImageView ivBack, ImageView ivHeader,
      RecyclerView recyclerView, FrameLayout searchTitle, FrameLayout title, TextView tvCancel,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeEdit = changeEdit;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.recyclerView = recyclerView;
    this.searchTitle = searchTitle;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind, so views change
   * on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable WorldSubViewModel viewModel);

  @Nullable
  public WorldSubViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WorldSubActivityBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToParent) {
    // Delegates with DataBindingUtil's default component. root supplies the layout parameters, and
    // the new view is added to it only when attachToParent is true.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorldSubActivityBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WorldSubActivityBinding>inflateInternal(inflater, R.layout.world_sub_activity, root, attachToParent, component);
  }

  @NonNull
  public static WorldSubActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorldSubActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root view is created detached and
    // without parent layout parameters.
    return ViewDataBinding.<WorldSubActivityBinding>inflateInternal(inflater, R.layout.world_sub_activity, null, false, component);
  }

  public static WorldSubActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorldSubActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one, casting the binding that
    // ViewDataBinding produces for this layout id.
    return (WorldSubActivityBinding)bind(component, view, R.layout.world_sub_activity);
  }
}
