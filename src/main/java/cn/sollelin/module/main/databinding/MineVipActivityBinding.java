/*
 * Declares the typed view handles and the viewModel variable of the mine_vip_activity layout, plus
 * the static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.mine_vip_activity, which returns the
 * concrete binding subclass. The view fields are final and filled once in the constructor.
 * setViewModel is abstract so the subclass can mark its dirty flag and schedule a rebind, and
 * getViewModel returns whatever that setter last stored, or null before the first call.
 */
package cn.sollelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.MineVipViewModel;

/**
 * Binding for the mine_vip_activity layout: the page container, user texts, the two payment rows
 * and the pay button. It holds the MineVipViewModel variable.
 */
public abstract class MineVipActivityBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox aliCheckBox;
    @NonNull
    public final FrameLayout aliPay;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final FrameLayout titleContainer;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    public final TextView tvPrompt2;
    @NonNull
    public final CheckBox wxCheckBox;
    @NonNull
    public final FrameLayout wxPay;
    @Bindable
    protected MineVipViewModel mViewModel;

    /**
     * The view arguments arrive already cast from the subclass's mapped bindings array;
     * _localFieldCount sizes the base class table of observed fields, which is 1 for this layout.
     */
    protected MineVipActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox aliCheckBox, FrameLayout aliPay, ImageView ivBack, FrameLayout titleContainer
        , TextView tvName, TextView tvPay, TextView tvPrompt, TextView tvPrompt2
        , CheckBox wxCheckBox, FrameLayout wxPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliCheckBox = aliCheckBox;
        this.aliPay = aliPay;
        this.ivBack = ivBack;
        this.titleContainer = titleContainer;
        this.tvName = tvName;
        this.tvPay = tvPay;
        this.tvPrompt = tvPrompt;
        this.tvPrompt2 = tvPrompt2;
        this.wxCheckBox = wxCheckBox;
        this.wxPay = wxPay;
    }
    public abstract void setViewModel(@Nullable MineVipViewModel viewModel);
    @Nullable
    public MineVipViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static MineVipActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineVipActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params, as with LayoutInflater.
        return ViewDataBinding.<MineVipActivityBinding>inflateInternal(inflater, R.layout.mine_vip_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineVipActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and no attach, so the returned root gets no layout params from a
        // parent.
        return ViewDataBinding.<MineVipActivityBinding>inflateInternal(inflater, R.layout.mine_vip_activity, null, false, bindingComponent);
    }
    @NonNull
    public static MineVipActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineVipActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Maps the tagged children of an already inflated view, so the view must be the root of a
        // mine_vip_activity inflation.
        return (MineVipActivityBinding)bind(bindingComponent, view, R.layout.mine_vip_activity);
    }
}
