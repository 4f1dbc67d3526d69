/*
 * Maps the world_fragment views into WorldFragmentBinding without any data expressions. Every view
 * except the root is located by id, and setViewModel only stores the model. executeBindings clears
 * the pending flags without touching any view, so the flags only record whether a rebind is still
 * pending, as hasPendingBindings reports.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.WorldViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class WorldFragmentBindingImpl extends WorldFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids map to slots 1 to 11; slot 0 is the root CoordinatorLayout, which has no id entry.
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
    sViewsWithIds.put(R.id.iv_header, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.search, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.titleContainer, 7);
    sViewsWithIds.put(R.id.tv_title2, 8);
    sViewsWithIds.put(R.id.search2, 9);
    sViewsWithIds.put(R.id.tab_info, 10);
    sViewsWithIds.put(R.id.viewPager, 11);
  }

  public WorldFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private WorldFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of zero means nothing in this layout is watched for changes.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (CollapsingToolbarLayout) bindings[2]
        , (ImageView) bindings[3]
        , (FrameLayout) bindings[5]
        , (TextView) bindings[9]
        , (TabLayout) bindings[10]
        , (LinearLayout) bindings[7]
        , (Toolbar) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (ViewPager) bindings[11]
        );
    // Only the root has a binding tag to clear, because the other views were found by id.
    this.clDetail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 0x2 marks a full invalidation and keeps hasPendingBindings true until executeBindings
      // runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((WorldViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WorldViewModel ViewModel) {
    // Sets no flag and requests no rebind, since executeBindings reads nothing from the model.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false in every case, because no fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock is the whole rebind. For example, after invalidateAll
      // sets 0x2, hasPendingBindings returns true until this line runs.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
      flag mapping end*/
}
