/*
 * Feeds the view model's earthItems list and earthItemBinding into the RecyclerView through
 * BindingRecyclerViewAdapters.setAdapter. A dirty-flag bitmask records what changed: the view
 * model was replaced, the observed list changed, or everything was invalidated. executeBindings
 * copies and clears that mask under the object lock, then rebinds. Observable slot 0 is re-pointed
 * at the current list on each pass, so replacing the model moves the change listener to the new
 * list.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.viewmodel.EarthViewModel;

public class EarthFragmentBindingImpl extends EarthFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views that have ids but no binding expressions are found by id and placed at indices 2 and 3
    // of the bindings array, matching the casts in the constructor.
    sViewsWithIds.put(R.id.webView, 2);
    sViewsWithIds.put(R.id.tvSearch, 3);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView1;

  public EarthFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 4 sizes the array: indices 0 and 1 hold the root FrameLayout and the
    // RecyclerView, and indices 2 and 3 come from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private EarthFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (cn.sollelin.library.base.widget.BaseWebView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to run even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs the flag; bit 0x4 alone lies inside the 0x7 mask, so every
      // binding is recomputed.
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
    if (BR.viewModel == variableId) {
      setViewModel((EarthViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable EarthViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the model itself as replaced. notifyPropertyChanged informs observers of
      // this binding, and requestRebind schedules executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the earthItems list registered in executeBindings, and that list is the only
        // thing registered there, so the cast holds.
        return onChangeViewModelEarthItems((androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.EarthListData>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEarthItems(androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.EarthListData> ViewModelEarthItems, int fieldId) {
    // Only a BR._all notification sets the flag; any other fieldId returns false, so no rebind
    // follows.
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
      // Copying and clearing the flags in one locked step means changes that arrive during the
      // rebind set fresh bits and cause another pass instead of being lost.
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.EarthListData> viewModelEarthItems = null;
    me.tatarka.bindingcollectionadapter2.ItemBinding viewModelEarthItemBinding = null;
    cn.sollelin.module.main.viewmodel.EarthViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {


      if (viewModel != null) {
        // read viewModel.earthItemBinding
        viewModelEarthItemBinding = viewModel.earthItemBinding;
        // read viewModel.earthItems
        viewModelEarthItems = viewModel.earthItems;
      }
      // Registers slot 0 on the new list, or drops the registration when the model or its list is
      // null, so later edits to the list set flag 0x1.
      updateRegistration(0, viewModelEarthItems);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Every dirty bit lies inside 0x7, so any change hands the list and item layout to the
        // adapter helper again. The trailing nulls pass no custom adapter, item ids, view holder
        // factory or diff config.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelEarthItemBinding, viewModelEarthItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.earthItems
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
