/*
 * Declares the typed binding for the web view screen: ten views with ids are handed in by a
 * subclass and kept as public final fields, and the layout has no bindable variables. The static
 * helpers fill in DataBindingUtil's default component where none is given, and all end in
 * inflateInternal or bind with main_act_webview.
 */
package cn.sollelin.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.R;

/**
 * Binding for the main_act_webview layout: the title bar, the load progress and the web view
 * holder; no variables.
 */
public abstract class MainActWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackVr;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final ImageView vrShare;

  @NonNull
  public final FrameLayout webViewBack;

  @NonNull
  public final LinearLayout webViewLayout;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View webViewPlace;

  @NonNull
  public final TextView webViewTitle;

  @NonNull
  public final FrameLayout webViewTitleContainer;

  /**
   * Several parameters share a type (three ImageViews and two FrameLayouts), so a caller that
   * swaps two of them still compiles; the order here must match the subclass's call.
   */
  protected MainActWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBackVr, ProgressBar progressBar, RelativeLayout titleContainer,
      ImageView vrShare, FrameLayout webViewBack, LinearLayout webViewLayout, View webViewPlace,
      TextView webViewTitle, FrameLayout webViewTitleContainer) {
    // Passes the observed field count to the parent before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBackVr = ivBackVr;
    this.progressBar = progressBar;
    this.titleContainer = titleContainer;
    this.vrShare = vrShare;
    this.webViewBack = webViewBack;
    this.webViewLayout = webViewLayout;
    this.webViewPlace = webViewPlace;
    this.webViewTitle = webViewTitle;
    this.webViewTitleContainer = webViewTitleContainer;
  }

  @NonNull
  public static MainActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<MainActWebviewBinding>inflateInternal(inflater, R.layout.main_act_webview, root, attachToRoot, component);
  }

  @NonNull
  public static MainActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout is inflated detached.
    return ViewDataBinding.<MainActWebviewBinding>inflateInternal(inflater, R.layout.main_act_webview, null, false, component);
  }

  @NonNull
  public static MainActWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from main_act_webview.
    return (MainActWebviewBinding)bind(component, view, R.layout.main_act_webview);
  }
}
