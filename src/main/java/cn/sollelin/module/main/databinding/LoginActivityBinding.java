/*
 * Declares the typed binding for the login screen: it keeps the three views with ids that a
 * subclass passes in, holds the LoginViewModel variable and leaves its setter abstract. The static
 * helpers fill in DataBindingUtil's default component where none is given, and all end in
 * inflateInternal or bind with login_activity.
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
import cn.sollelin.module.main.viewmodel.LoginViewModel;

/**
 * Binding for the login_activity layout: three views with ids and a LoginViewModel variable whose
 * phone, code and agreement fields are bound both ways.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView weixinLogin;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass and are stored as public final fields.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvPrivate, TextView weixinLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvPrivate = tvPrivate;
    this.weixinLogin = weixinLogin;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout is inflated detached.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from login_activity.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
