/*
 * Declares the abstract binding for mine_customer_activity, with public fields for the back image
 * and the download text. The static inflate and bind overloads pass
 * R.layout.mine_customer_activity to ViewDataBinding, which returns the concrete binding. The
 * overloads that take no component use DataBindingUtil's default one.
 */
package cn.sollelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.R;

/**
 * Binding for the mine_customer_activity layout: a back button and a download button, no variables.
 */
public abstract class MineCustomerActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDownload;

  /**
   * The implementation passes 0 for _localFieldCount because the layout has no observable fields.
   */
  protected MineCustomerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvDownload = tvDownload;
  }

  @NonNull
  public static MineCustomerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCustomerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent, attaching the root only if
    // attachToRoot is true, and returns the matching binding.
    return ViewDataBinding.<MineCustomerActivityBinding>inflateInternal(inflater, R.layout.mine_customer_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MineCustomerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCustomerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the caller must place the returned root view itself.
    return ViewDataBinding.<MineCustomerActivityBinding>inflateInternal(inflater, R.layout.mine_customer_activity, null, false, component);
  }

  @NonNull
  public static MineCustomerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineCustomerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from mine_customer_activity.
    return (MineCustomerActivityBinding)bind(component, view, R.layout.mine_customer_activity);
  }
}
