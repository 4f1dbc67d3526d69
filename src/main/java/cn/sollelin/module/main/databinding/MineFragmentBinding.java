/*
 * Declares the abstract binding for mine_fragment. It exposes the avatar, the VIP images, the
 * nickname text, the customer text and the settings row as public fields. It also holds two
 * bindable variables, the MineViewModel and the UserInfo profile, whose abstract setters the
 * implementation overrides to schedule rebinds. The static inflate and bind methods pass
 * R.layout.mine_fragment to ViewDataBinding and return the concrete binding.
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

import cn.sollelin.library.base.account.UserInfo;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.MineViewModel;

/**
 * Binding for the mine_fragment layout: seven views with ids and two variables, viewModel and
 * dataBean (the profile shown).
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView customer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVip2;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final TextView tvNickName;

  /**
   * The view model supplies the click handlers and the expiry text; the implementation reads it
   * again at click time.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * This is the profile shown on screen. Its avatar and, through the view model, its expiry date
   * feed the views.
   */
  @Bindable
  protected UserInfo mDataBean;

  /**
   * The parameter order here fixes which bindings slot the implementation casts into each field.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customer, ImageView ivAvatar, ImageView ivVip, ImageView ivVip2, ImageView ivVipTag,
      LinearLayout llSettings, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customer = customer;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.ivVip2 = ivVip2;
    this.ivVipTag = ivVipTag;
    this.llSettings = llSettings;
    this.tvNickName = tvNickName;
  }

  /**
   * The implementation marks flag 0x1L and requests a rebind, so the expiry text is recomputed.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation marks flag 0x2L, so the avatar and the expiry text are refreshed on the
   * next pass.
   */
  public abstract void setDataBean(@Nullable UserInfo dataBean);

  @Nullable
  public UserInfo getDataBean() {
    return mDataBean;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the root is added to the parent; otherwise the parent only supplies
    // layout parameters.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This uses no parent and does not attach, so the caller adds the root to a container itself.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from mine_fragment.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
