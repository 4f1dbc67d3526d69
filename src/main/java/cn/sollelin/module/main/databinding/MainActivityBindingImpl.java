/*
 * Implements the main_activity binding. It places the pager and the bottom bar into slots and
 * keeps the view model reference. setViewModel only stores the reference; it sets no dirty bit and
 * schedules no rebind, because no expression in the layout reads the view model. A binding pass
 * therefore only clears mDirtyFlags.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.MainViewModel;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class MainActivityBindingImpl extends MainActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, and these ids fill slots 1 and 2, which is why mapBindings receives a
    // count of 3.
    sViewsWithIds.put(R.id.fragmentViewPager, 1);
    sViewsWithIds.put(R.id.bottomNavigationView, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2] comes first because the parent constructor lists the bottom bar before the
    // pager.
    super(bindingComponent, root, 0
        , (BottomNavigationViewEx) bindings[2]
        , (ViewPager) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2L is flag 1, the full-rebind flag. Flag 0 (viewModel, 0x1L) is never set anywhere in
      // this class.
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
    // setVariable returns true only for BR.viewModel. A value of another type makes the cast throw
    // ClassCastException, and any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MainViewModel ViewModel) {
    // A new view model is visible to getViewModel right away. hasPendingBindings stays unchanged,
    // because no dirty bit is set.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view expressions in this layout: a pass only clears the flags.
    synchronized(this) {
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
