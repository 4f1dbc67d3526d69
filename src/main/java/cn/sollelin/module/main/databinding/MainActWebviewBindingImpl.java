/*
 * Connects the views of the webview screen to the fields of MainActWebviewBinding. A static table
 * of view ids tells mapBindings which slot of the bindings array each view fills. The private
 * constructor then casts those slots into the parent's fields and marks the binding dirty. The
 * layout has no variables and no expressions, so a binding pass does nothing but clear
 * mDirtyFlags.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.R;

public class MainActWebviewBindingImpl extends MainActWebviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webViewTitleContainer, 1);
    sViewsWithIds.put(R.id.titleContainer, 2);
    sViewsWithIds.put(R.id.webViewBack, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.iv_back_vr, 5);
    sViewsWithIds.put(R.id.webViewTitle, 6);
    sViewsWithIds.put(R.id.webViewPlace, 7);
    sViewsWithIds.put(R.id.vr_share, 8);
    sViewsWithIds.put(R.id.progressBar, 9);
    sViewsWithIds.put(R.id.webViewLayout, 10);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public MainActWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private MainActWebviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not slot order; for example, the
    // first view parameter takes slot 4, the iv_back image. A wrong index would throw
    // ClassCastException or put a view in the wrong field.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ProgressBar) bindings[9]
        , (RelativeLayout) bindings[2]
        , (ImageView) bindings[8]
        , (FrameLayout) bindings[3]
        , (LinearLayout) bindings[10]
        , (View) bindings[7]
        , (TextView) bindings[6]
        , (FrameLayout) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared here, and setRootTag then stores this binding on the root view,
    // where a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs last so that every field is assigned before the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1L is the only flag, the "null" entry of the flag mapping, meaning a full rebind. It is
      // assigned rather than OR-ed, which drops the all-ones starting value.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The flag is nonzero from construction or invalidateAll until executeBindings clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout declares no variables; as generated, any id is reported as set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions read anything, so clearing the flag is the whole pass, and
      // hasPendingBindings reports false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
