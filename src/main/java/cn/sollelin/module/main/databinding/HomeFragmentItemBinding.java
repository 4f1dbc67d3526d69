/*
 * Abstract binding for one home list item layout, holding its avatar image, item image and name
 * text views plus a HomeViewModel and a HomeItemData variable. All the static inflate and bind
 * factories resolve to the home_fragment_item layout. The concrete subclass supplies the setters
 * that store the variables and schedule a rebind.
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
import cn.sollelin.module.main.entity.HomeItemData;
import cn.sollelin.module.main.viewmodel.HomeViewModel;

public abstract class HomeFragmentItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivItem;
    @NonNull
    public final TextView tvName;
    /**
     * Read through getViewModel; the subclass setter writes it and schedules a rebind.
     */
    @Bindable
    protected HomeViewModel mViewModel;
    @Bindable
    protected HomeItemData mDataBean;

    /**
     * _localFieldCount is the number of observable fields the binding can register for change
     * callbacks. The views are final, so they must already be resolved when this runs.
     */
    protected HomeFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAvatar, ImageView ivItem, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivItem = ivItem;
        this.tvName = tvName;
    }
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setDataBean(@Nullable HomeItemData DataBean);
    @Nullable
    public HomeItemData getDataBean() {
        return mDataBean;
    }
    @NonNull
    public static HomeFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which stays null unless one
        // has been set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true, the new
        // view is added to root.
        return ViewDataBinding.<HomeFragmentItemBinding>inflateInternal(inflater, R.layout.home_fragment_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout params are applied to the
        // root view.
        return ViewDataBinding.<HomeFragmentItemBinding>inflateInternal(inflater, R.layout.home_fragment_item, null, false, bindingComponent);
    }
    @NonNull
    public static HomeFragmentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFragmentItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from home_fragment_item instead of inflating a new one.
        return (HomeFragmentItemBinding)bind(bindingComponent, view, R.layout.home_fragment_item);
    }
}
