/*
 * Declares the view fields and the MineVipViewModel variable for the vip_dialog_bottom layout.
 * That layout holds a RecyclerView, two CheckBoxes inside FrameLayouts, several ImageViews, a
 * LinearLayout loading container and two TextViews. Static inflate and bind methods serve as entry
 * points for this one layout. VipDialogBottomBindingImpl implements setViewBinding and fills the
 * fields from the inflated tree; mViewBinding is the only bindable variable.
 */
package cn.sollelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.MineVipViewModel;

public abstract class VipDialogBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout Container;

  @NonNull
  public final CheckBox aliCheckBox;

  @NonNull
  public final FrameLayout aliPay;

  @NonNull
  public final ConstraintLayout content;

  /**
   * The subclass binds this RecyclerView to the model's item list; the other views are exposed
   * only as references for callers.
   */
  @NonNull
  public final RecyclerView itemContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoadingGif;

  @NonNull
  public final LinearLayout loadingGifContainer;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final FrameLayout vipBackground;

  @NonNull
  public final CheckBox wxCheckBox;

  @NonNull
  public final FrameLayout wxPay;

  /**
   * Holds the last MineVipViewModel passed to setViewBinding, or null until then.
   */
  @Bindable
  protected MineVipViewModel mViewBinding;

  /**
   * The view parameters arrive in the fields' alphabetical order, not layout order, and the
   * subclass casts each one from its bindings slot.
   */
  protected VipDialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout Container, CheckBox aliCheckBox, FrameLayout aliPay,
      ConstraintLayout content, RecyclerView itemContainer, ImageView ivBackground,
      ImageView ivClose, ImageView ivLoadingGif, LinearLayout loadingGifContainer, TextView tvPay,
      TextView tvPayTitle, FrameLayout vipBackground, CheckBox wxCheckBox, FrameLayout wxPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Container = Container;
    this.aliCheckBox = aliCheckBox;
    this.aliPay = aliPay;
    this.content = content;
    this.itemContainer = itemContainer;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivLoadingGif = ivLoadingGif;
    this.loadingGifContainer = loadingGifContainer;
    this.tvPay = tvPay;
    this.tvPayTitle = tvPayTitle;
    this.vipBackground = vipBackground;
    this.wxCheckBox = wxCheckBox;
    this.wxPay = wxPay;
  }

  public abstract void setViewBinding(@Nullable MineVipViewModel viewBinding);

  @Nullable
  public MineVipViewModel getViewBinding() {
    return mViewBinding;
  }

  @NonNull
  public static VipDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; either way, the binding for
    // the layout's root view is returned.
    return ViewDataBinding.<VipDialogBottomBinding>inflateInternal(inflater, R.layout.vip_dialog_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static VipDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout parameters apply.
    return ViewDataBinding.<VipDialogBottomBinding>inflateInternal(inflater, R.layout.vip_dialog_bottom, null, false, component);
  }

  @NonNull
  public static VipDialogBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipDialogBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for the vip_dialog_bottom layout id to this type; the view must
    // come from that layout.
    return (VipDialogBottomBinding)bind(component, view, R.layout.vip_dialog_bottom);
  }
}
