/*
 * Declares the typed binding for one live list row: it holds the viewModel and dataBean variables,
 * leaves their setters to a subclass and offers static inflate and bind helpers. The helpers
 * without a component argument fetch DataBindingUtil's default component and pass it on, so every
 * path ends in inflateInternal or bind with live_fragment_item.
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
import cn.sollelin.module.main.entity.LiveItemData;
import cn.sollelin.module.main.viewmodel.LiveViewModel;

/**
 * Binding for the live_fragment_item layout. It has no named views and two bindable variables:
 * viewModel and dataBean.
 */
public abstract class LiveFragmentItemBinding extends ViewDataBinding {
    @Bindable
    protected LiveViewModel mViewModel;
    @Bindable
    protected LiveItemData mDataBean;

    /**
     * The count is how many observable fields the subclass watches.
     */
    protected LiveFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable LiveViewModel viewModel);
    @Nullable
    public LiveViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Abstract so the subclass can mark its own dirty bit and request a rebind.
     */
    public abstract void setDataBean(@Nullable LiveItemData DataBean);
    @Nullable
    public LiveItemData getDataBean() {
        return mDataBean;
    }
    @NonNull
    public static LiveFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return ViewDataBinding.<LiveFragmentItemBinding>inflateInternal(inflater, R.layout.live_fragment_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the row is inflated detached.
        return ViewDataBinding.<LiveFragmentItemBinding>inflateInternal(inflater, R.layout.live_fragment_item, null, false, bindingComponent);
    }
    @NonNull
    public static LiveFragmentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveFragmentItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on view having been inflated from live_fragment_item.
        return (LiveFragmentItemBinding)bind(bindingComponent, view, R.layout.live_fragment_item);
    }
}
