/*
 * Declares the abstract binding for mine_settings_activity. It exposes the back image, the privacy
 * and service rows, the version row and its text, the account-cancel text and the logout text as
 * public fields. It also holds a SettingsViewModel variable. The static inflate and bind overloads
 * pass R.layout.mine_settings_activity to ViewDataBinding and return the concrete binding. The
 * overloads without a component use the default one from DataBindingUtil.
 */
package cn.sollelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.SettingsViewModel;

/**
 * Binding for the mine_settings_activity layout: seven views with ids and a SettingsViewModel
 * variable that no expression reads.
 */
public abstract class MineSettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountCancel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView privateContainer;

  @NonNull
  public final TextView serviceContainer;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * version is the LinearLayout row, and tvVersion is the TextView inside it.
   */
  @NonNull
  public final LinearLayout version;

  /**
   * The view model is stored but never read by an expression. Callers read it back through
   * getViewModel.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The implementation passes 0 for _localFieldCount and casts its slots in this parameter order.
   */
  protected MineSettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountCancel, ImageView ivBack, TextView privateContainer,
      TextView serviceContainer, TextView tvLogout, TextView tvVersion, LinearLayout version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCancel = accountCancel;
    this.ivBack = ivBack;
    this.privateContainer = privateContainer;
    this.serviceContainer = serviceContainer;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
    this.version = version;
  }

  /**
   * The implementation only stores the reference and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MineSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards with the default component, which keeps both overloads on the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mine_settings_activity and adds the root to the parent
    // only when attachToRoot is true.
    return ViewDataBinding.<MineSettingsActivityBinding>inflateInternal(inflater, R.layout.mine_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MineSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the root view is returned detached.
    return ViewDataBinding.<MineSettingsActivityBinding>inflateInternal(inflater, R.layout.mine_settings_activity, null, false, component);
  }

  @NonNull
  public static MineSettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineSettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from mine_settings_activity.
    return (MineSettingsActivityBinding)bind(component, view, R.layout.mine_settings_activity);
  }
}
