/*
 * Keeps recyclerView's adapter in step with the current view model through three dirty bits in
 * mDirtyFlags. setViewModel sets 0x2, a change to the registered list sets 0x1, and invalidateAll
 * sets 0x4; each then requests a rebind. executeBindings takes and clears the bits under the
 * object's lock, reads the view model's pair, and passes it to setAdapter. updateRegistration
 * moves the list watch whenever the view model supplies a different list.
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
 * Binds WorldSubViewModel.scenicItems to recyclerView through scenicItemBinding. Only that list is
 * observed; the other views are just captured.
 */
public class WorldSubActivityBindingImpl extends WorldSubActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1, the root and recyclerView, have no entry here because those views are
        // located through binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.searchTitle, 6);
        sViewsWithIds.put(R.id.changeEdit, 7);
        sViewsWithIds.put(R.id.tvCancel, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WorldSubActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the highest index, 8, plus one; mapBindings fills them from the view tree
        // before the private constructor casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WorldSubActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the scenic list registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (cn.sollelin.library.base.widget.ContentChangedEditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones starting value with 0x4, so the first pass sets the
        // adapter even before any view model exists; both values are then null.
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
        // viewModel is this layout's only variable, so any other id returns false to tell the
        // caller nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((cn.sollelin.module.main.viewmodel.WorldSubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.sollelin.module.main.viewmodel.WorldSubViewModel ViewModel) {
        // Null is accepted; the next pass then gives setAdapter a null item binding and a null
        // list.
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
                return onChangeViewModelScenicItems((androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.WorldListData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScenicItems(androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.WorldListData> ViewModelScenicItems, int fieldId) {
        // List notifications arrive with BR._all. Only then is 0x1 set and true returned, and the
        // adapter call is repeated on the next pass.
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
            // Reading and zeroing the bits in one locked step means a change made during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.sollelin.module.main.viewmodel.WorldSubViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelScenicItemBinding = null;
        androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.WorldListData> viewModelScenicItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model both locals stay null. For example, after
                // setViewModel(null) the flags are 0x2, and setAdapter receives null for both.
                if (viewModel != null) {
                    // read viewModel.scenicItemBinding
                    viewModelScenicItemBinding = viewModel.scenicItemBinding;
                    // read viewModel.scenicItems
                    viewModelScenicItems = viewModel.scenicItems;
                }
                // Runs on every pass, so when a new view model brings a different list the
                // listener moves to it, and edits to the old list stop setting 0x1.
                updateRegistration(0, viewModelScenicItems);


                if ((dirtyFlags & 0x7L) != 0) {

                    // Passing null for the adapter, item ids, view holder factory and differ
                    // config leaves those choices to the BindingRecyclerViewAdapters defaults.
                    me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelScenicItemBinding, viewModelScenicItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scenicItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
