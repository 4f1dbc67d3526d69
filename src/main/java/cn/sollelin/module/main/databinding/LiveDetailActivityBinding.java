/*
 * Abstract binding for the live_detail_activity layout. Its final fields expose the back button,
 * the title texts, the video player, the content and location texts and the web view, and it holds
 * a LiveViewModel variable. The static inflate and bind factories all resolve to that layout
 * through the ViewDataBinding helpers, and the concrete subclass decides how the variable is
 * applied.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.library.base.video.SimpleVideoPlayer;
import cn.sollelin.library.base.widget.CornersWebView;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.LiveViewModel;

public abstract class LiveDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout location;
    @NonNull
    public final SimpleVideoPlayer playerView;
    @NonNull
    public final FrameLayout titleContainer;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final CornersWebView webView;
    @Bindable
    protected LiveViewModel mViewModel;

    /**
     * Views are passed by position, and tvContent, tvLocation, tvTitle and tvTitle2 share a type,
     * so swapping their order would still compile but would fill the wrong fields.
     */
    protected LiveDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, LinearLayout location, SimpleVideoPlayer playerView, FrameLayout titleContainer
        , TextView tvContent, TextView tvLocation, TextView tvTitle, TextView tvTitle2
        , CornersWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.location = location;
        this.playerView = playerView;
        this.titleContainer = titleContainer;
        this.tvContent = tvContent;
        this.tvLocation = tvLocation;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.webView = webView;
    }
    public abstract void setViewModel(@Nullable LiveViewModel viewModel);
    @Nullable
    public LiveViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static LiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which stays null unless one
        // has been set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true, the new
        // view is added to root.
        return ViewDataBinding.<LiveDetailActivityBinding>inflateInternal(inflater, R.layout.live_detail_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so no parent layout params are applied to the
        // root view.
        return ViewDataBinding.<LiveDetailActivityBinding>inflateInternal(inflater, R.layout.live_detail_activity, null, false, bindingComponent);
    }
    @NonNull
    public static LiveDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveDetailActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from live_detail_activity instead of inflating a new one.
        return (LiveDetailActivityBinding)bind(bindingComponent, view, R.layout.live_detail_activity);
    }
}
