/*
 * Declares the view fields and the WorldViewModel variable for the world_fragment layout. Its
 * views include an AppBarLayout with a CollapsingToolbarLayout and Toolbar, a TabLayout and a
 * ViewPager. Static inflate and bind methods serve as entry points for this layout, and
 * WorldFragmentBindingImpl fills the fields and implements setViewModel. The fields are final and
 * set once in the constructor, so they refer to the same views for the whole life of the binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.WorldViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class WorldFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clDetail;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final FrameLayout search;

  @NonNull
  public final TextView search2;

  @NonNull
  public final TabLayout tabInfo;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * tabInfo and viewPager are plain view references, and nothing in this binding connects them to
   * each other.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the last model passed to setViewModel, or null before any call; the subclass binds no
   * expression to it.
   */
  @Bindable
  protected WorldViewModel mViewModel;

  /**
   * The view parameters come in the fields' alphabetical order; the subclass passes its root view
   * as clDetail.
   */
  protected WorldFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout clDetail,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView ivHeader, FrameLayout search,
      TextView search2, TabLayout tabInfo, LinearLayout titleContainer, Toolbar toolbar,
      TextView tvTitle, TextView tvTitle2, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clDetail = clDetail;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivHeader = ivHeader;
    this.search = search;
    this.search2 = search2;
    this.tabInfo = tabInfo;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable WorldViewModel viewModel);

  @Nullable
  public WorldViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WorldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters to the inflated tree; when attachToRoot is true,
    // it also becomes the tree's parent.
    return ViewDataBinding.<WorldFragmentBinding>inflateInternal(inflater, R.layout.world_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WorldFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply.
    return ViewDataBinding.<WorldFragmentBinding>inflateInternal(inflater, R.layout.world_fragment, null, false, component);
  }

  @NonNull
  public static WorldFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorldFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from world_fragment and casts the base result
    // to this type.
    return (WorldFragmentBinding)bind(component, view, R.layout.world_fragment);
  }
}
