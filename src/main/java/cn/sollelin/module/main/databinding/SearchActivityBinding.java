/*
 * Declares the typed view handles and the viewModel variable of the search_activity layout, plus
 * the factories that inflate or bind it. The four view fields are final and assigned once in the
 * constructor, from views the subclass has already located and cast. setViewModel is abstract so
 * the subclass can flag the change and schedule a rebind. getViewModel returns whatever that
 * setter last stored, or null before the first call.
 */
package cn.sollelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.sollelin.library.base.widget.ContentChangedEditText;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.SearchViewModel;

/**
 * Binding for the search_activity layout: the search box, the cancel button, the address list and
 * the container that hosts the live search page. It holds the SearchViewModel variable.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
    @NonNull
    public final ContentChangedEditText changeEdit;
    @NonNull
    public final RecyclerView recyclerViewAddress;
    @NonNull
    public final FrameLayout searchContainer;
    @NonNull
    public final TextView tvCancel;
    @Bindable
    protected SearchViewModel mViewModel;

    /**
     * _localFieldCount is 1 in the subclass, for the observed address list; the views arrive
     * already cast from the bindings array.
     */
    protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentChangedEditText changeEdit, RecyclerView recyclerViewAddress
        , FrameLayout searchContainer, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeEdit = changeEdit;
        this.recyclerViewAddress = recyclerViewAddress;
        this.searchContainer = searchContainer;
        this.tvCancel = tvCancel;
    }
    /**
     * With a null model, the next rebind passes a null list and a null item binding to the address
     * list's adapter helper.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the DataBindingUtil default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and no attach, so no parent layout params are applied to the root.
        return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, null, false, bindingComponent);
    }
    @NonNull
    public static SearchActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a search_activity inflation for the mapping and cast to
        // succeed.
        return (SearchActivityBinding)bind(bindingComponent, view, R.layout.search_activity);
    }
}
