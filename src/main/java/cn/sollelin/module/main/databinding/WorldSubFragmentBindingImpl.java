/*
 * Keeps the recycler view inside refreshLayout bound to WorldViewModel's worldItems and
 * worldItemBinding. It uses three bits in mDirtyFlags: 0x2 for a new view model, 0x1 for a change
 * to the registered list and 0x4 for invalidateAll. executeBindings takes and clears them under
 * the object's lock and hands the current pair to setAdapter whenever any bit is set.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.BR;

public class WorldSubFragmentBindingImpl extends WorldSubFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed; both slots, the root refresh layout and the recycler view, are
        // located by binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public WorldSubFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WorldSubFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes refreshLayout; a local field count of 1 reserves
        // observable id 0 for the list.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets 0x4 in place of the all-ones initial value, so the first pass runs even without a
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((cn.sollelin.module.main.viewmodel.WorldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.sollelin.module.main.viewmodel.WorldViewModel ViewModel) {
        // Accepts null; the next pass then gives setAdapter a null item binding and a null list.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWorldItems((androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.WorldListData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWorldItems(androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.WorldListData> ViewModelWorldItems, int fieldId) {
        // The list listener reports with BR._all. Only then are 0x1 set and true returned; other
        // ids are ignored.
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
            // Reading and clearing in one locked step means a change during this pass leaves fresh
            // bits for the next pass instead of being dropped.
            mDirtyFlags = 0;
        }
        cn.sollelin.module.main.viewmodel.WorldViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelWorldItemBinding = null;
        androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.WorldListData> viewModelWorldItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.worldItemBinding
                    viewModelWorldItemBinding = viewModel.worldItemBinding;
                    // read viewModel.worldItems
                    viewModelWorldItems = viewModel.worldItems;
                }
                // Runs on every pass, so the listener follows whatever list the current view model
                // holds. When the view model is null, the list is null and the old registration is
                // dropped.
                updateRegistration(0, viewModelWorldItems);


                // Repeats the outer mask, so a list change alone (0x1) still resets the adapter
                // with the same view model's pair.
                if ((dirtyFlags & 0x7L) != 0) {

                    me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelWorldItemBinding, viewModelWorldItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.worldItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
