/*
 * Binds the vip_dialog_bottom layout so that its RecyclerView shows the model's vipItems list
 * using the model's vipItemBinding. Setting the model marks flag 0x2 and requests a rebind.
 * executeBindings reads both fields, registers the list as observed field 0, and hands the list
 * and the item binding to BindingRecyclerViewAdapters.setAdapter. Later list notifications reach
 * onFieldChange, which marks flag 0x1 so that the adapter call runs again.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.entity.VipProduct;
import cn.sollelin.module.main.viewmodel.MineVipViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class VipDialogBottomBindingImpl extends VipDialogBottomBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 2 to 13; slots 0 and 1, the root and the RecyclerView, have no
    // id entry here.
    sViewsWithIds.put(R.id.vipBackground, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
    sViewsWithIds.put(R.id.iv_background, 5);
    sViewsWithIds.put(R.id.tv_pay_title, 6);
    sViewsWithIds.put(R.id.wx_pay, 7);
    sViewsWithIds.put(R.id.wxCheckBox, 8);
    sViewsWithIds.put(R.id.ali_pay, 9);
    sViewsWithIds.put(R.id.aliCheckBox, 10);
    sViewsWithIds.put(R.id.loadingGifContainer, 11);
    sViewsWithIds.put(R.id.iv_loading_gif, 12);
    sViewsWithIds.put(R.id.tv_pay, 13);
  }

  public VipDialogBottomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private VipDialogBottomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the observed vipItems list.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (CheckBox) bindings[10]
        , (FrameLayout) bindings[9]
        , (ConstraintLayout) bindings[3]
        , (RecyclerView) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[6]
        , (FrameLayout) bindings[2]
        , (CheckBox) bindings[8]
        , (FrameLayout) bindings[7]
        );
    // Only the root and the RecyclerView carry binding tags to clear, because the other views were
    // found by id.
    this.Container.setTag(null);
    this.itemContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Starts a full bind: 0x4 lies within the 0x7 mask, so the adapter is set even if no model
      // has been given.
      mDirtyFlags = 0x4L;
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
    if (BR.viewBinding == variableId) {
      setViewBinding((MineVipViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewBinding(@Nullable MineVipViewModel ViewBinding) {
    this.mViewBinding = ViewBinding;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewBinding);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the list registered in executeBindings, and the unchecked cast relies on that
        // registration.
        return onChangeViewBindingVipItems((ObservableArrayList<VipProduct>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewBindingVipItems(@Nullable ObservableArrayList<VipProduct> ViewBindingVipItems, int fieldId) {
    // Only whole-object notifications (BR._all) mark the list dirty. Returning true tells the base
    // class to schedule a rebind; any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewBinding
    MineVipViewModel viewBinding = mViewBinding;
    // viewBinding.vipItems
    ObservableArrayList<VipProduct> viewBindingVipItems = null;
    // viewBinding.vipItemBinding
    ItemBinding<VipProduct> viewBindingVipItemBinding = null;

    // Example: swapping the model sets 0x2, and 0x2 & 0x7 is non-zero, so both fields are reread
    // from the new model. A null model leaves both fields null.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewBinding != null) {
          // read viewBinding.vipItems
          viewBindingVipItems = viewBinding.vipItems;
          // read viewBinding.vipItemBinding
          viewBindingVipItemBinding = viewBinding.vipItemBinding;
        }
        // Moves the observer onto the current list and drops any earlier one. With a null model
        // the list is null, so slot 0 is left unobserved.
        updateRegistration(0, viewBindingVipItems);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
        // The adapter, item ids, view holder factory and differ config are all passed as null, so
        // only the item binding and the list are supplied.
        BindingRecyclerViewAdapters.setAdapter(this.itemContainer, viewBindingVipItemBinding, viewBindingVipItems, (BindingRecyclerViewAdapter<VipProduct>) null, (BindingRecyclerViewAdapter.ItemIds<VipProduct>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig<VipProduct>) null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewBinding.vipItems
        flag 1 (0x2L): viewBinding
        flag 2 (0x4L): null
      flag mapping end*/
}
