/*
 * Abstract binding for the live_fragment layout. Its final fields expose the app bar and
 * collapsing toolbar, the header image, the two search views, the toolbar, the title container and
 * texts, the RecyclerView and the SmartRefreshLayout, and it holds a LiveViewModel variable. The
 * view set and types match those passed to HomeFragmentBinding in HomeFragmentBindingImpl, but the
 * variable is a LiveViewModel. The static inflate and bind factories all resolve to the
 * live_fragment layout, and the concrete subclass supplies setViewModel.
 */
package cn.sollelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.LiveViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LiveFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout search;
    @NonNull
    public final TextView search2;
    @NonNull
    public final LinearLayout titleContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle2;
    @Bindable
    protected LiveViewModel mViewModel;

    /**
     * Views are passed by position, and search2, tvTitle and tvTitle2 are all TextViews, so
     * reordering them would still compile but would assign the wrong views.
     */
    protected LiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, ImageView ivHeader
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout, FrameLayout search
        , TextView search2, LinearLayout titleContainer, Toolbar toolbar, TextView tvTitle
        , TextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.ivHeader = ivHeader;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.search = search;
        this.search2 = search2;
        this.titleContainer = titleContainer;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }
    public abstract void setViewModel(@Nullable LiveViewModel viewModel);
    @Nullable
    public LiveViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which stays null unless one
        // has been set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true, the new
        // view is added to root.
        return ViewDataBinding.<LiveFragmentBinding>inflateInternal(inflater, R.layout.live_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout params are applied to the
        // root view.
        return ViewDataBinding.<LiveFragmentBinding>inflateInternal(inflater, R.layout.live_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static LiveFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from live_fragment instead of inflating a new one.
        return (LiveFragmentBinding)bind(bindingComponent, view, R.layout.live_fragment);
    }
}
