/*
 * Declares the bindable viewModel and dataBean variables of the mine_vip_activity_item layout and
 * the factories that inflate or bind it. The two setters are abstract so the generated subclass
 * can flag which variable changed and request a rebind, while the getters only read the protected
 * fields. The factories differ only in the parent, the attach flag and the binding component they
 * pass to inflateInternal, and all of them use R.layout.mine_vip_activity_item.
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
import cn.sollelin.module.main.entity.VipProduct;
import cn.sollelin.module.main.viewmodel.MineVipViewModel;

/**
 * Binding for the mine_vip_activity_item layout, one VIP product. It has no named views and two
 * bindable variables: viewModel and dataBean.
 */
public abstract class MineVipActivityItemBinding extends ViewDataBinding {
    @Bindable
    protected MineVipViewModel mViewModel;
    @Bindable
    protected VipProduct mDataBean;

    protected MineVipActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // No views are captured here because the layout declares no ids; the subclass keeps its
        // own private view fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable MineVipViewModel viewModel);
    @Nullable
    public MineVipViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setDataBean(@Nullable VipProduct DataBean);
    @Nullable
    public VipProduct getDataBean() {
        return mDataBean;
    }
    @NonNull
    public static MineVipActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the DataBindingUtil default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineVipActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<MineVipActivityItemBinding>inflateInternal(inflater, R.layout.mine_vip_activity_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineVipActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineVipActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and no attach, so no parent layout params are applied to the root.
        return ViewDataBinding.<MineVipActivityItemBinding>inflateInternal(inflater, R.layout.mine_vip_activity_item, null, false, bindingComponent);
    }
    @NonNull
    public static MineVipActivityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MineVipActivityItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a mine_vip_activity_item inflation for the mapping and cast
        // to succeed.
        return (MineVipActivityItemBinding)bind(bindingComponent, view, R.layout.mine_vip_activity_item);
    }
}
