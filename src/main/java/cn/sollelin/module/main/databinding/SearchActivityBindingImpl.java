/*
 * Concrete binding for search_activity. It maps five views, registers one observer on
 * viewModel.addressItems, and on each rebind gives that list and viewModel.addressBinding to the
 * RecyclerView adapter helper. setViewModel and list changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings copies and clears the bits under the object lock, then rereads
 * the model. The search box, cancel button and container are only exposed as fields, and no
 * binding expression writes to them.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;

/**
 * Binds SearchViewModel.addressItems to recyclerViewAddress through addressBinding. Only that list
 * is observed; the other views are just captured.
 */
public class SearchActivityBindingImpl extends SearchActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1, the root and the address list, are found by tag.
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the bindings array, and the constructor's casts use the same
        // numbers.
        sViewsWithIds.put(R.id.changeEdit, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.searchContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: tags give slots 0 and 1, and sViewsWithIds gives slots 2
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the addressItems list, registered under id 0.
        super(bindingComponent, root, 1
            , (cn.sollelin.library.base.widget.ContentChangedEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views once they are captured.
        this.mboundView0.setTag(null);
        this.recyclerViewAddress.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full invalidation rebinds the list.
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
        // Unknown variable ids return false and leave the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((cn.sollelin.module.main.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.sollelin.module.main.viewmodel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model; executeBindings then rereads addressItems and
            // addressBinding from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the one that updateRegistration(0, ...) fills; no other slot exists.
            case 0 :
                return onChangeViewModelAddressItems((androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.SearchAddress>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddressItems(androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.SearchAddress> ViewModelAddressItems, int fieldId) {
        // Only BR._all, the id that list change callbacks report, marks the list dirty; other ids
        // return false and cause no rebind.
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
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        cn.sollelin.module.main.viewmodel.SearchViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelAddressBinding = null;
        androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.SearchAddress> viewModelAddressItems = null;

        // Any of the three bits rereads both values; for example, a list change gives 0x1 & 0x7 =
        // 0x1.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model both values stay null, and the following updateRegistration(0,
                // null) drops the old list observer.
                if (viewModel != null) {
                    // read viewModel.addressBinding
                    viewModelAddressBinding = viewModel.addressBinding;
                    // read viewModel.addressItems
                    viewModelAddressItems = viewModel.addressItems;
                }
                // Moves the observer to the current list, so a replaced list no longer triggers
                // rebinds.
                updateRegistration(0, viewModelAddressItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // No custom adapter, item ids, view holder factory or diff config are supplied.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerViewAddress, viewModelAddressBinding, viewModelAddressItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addressItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
