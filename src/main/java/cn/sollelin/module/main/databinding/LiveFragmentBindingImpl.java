/*
 * Binds the live list screen: the view model's liveItems list and liveItemBinding are handed to
 * the RecyclerView's adapter. Setters and list callbacks OR a bit into mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings later takes and clears those bits, registers
 * the list again under local id 0 and resets the adapter. The constructor maps the layout into a
 * twelve-slot array, passes the views that have ids to the parent and ends with invalidateAll, so
 * the first pass always binds.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;

import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Extends LiveFragmentBinding with the dirty-flag bookkeeping and the single viewModel variable;
 * views other than the root are reached through the parent's fields.
 */
public class LiveFragmentBindingImpl extends LiveFragmentBinding {

    /**
     * Null tells mapBindings that the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 (the root) and slot
        // 1 (the recycler view) are not listed. They are the two views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.iv_header, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.titleContainer, 8);
        sViewsWithIds.put(R.id.tv_title2, 9);
        sViewsWithIds.put(R.id.search2, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
    }
    
    
    /**
     * The root from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;

    public LiveFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the bindings array size. It must cover the highest slot used, 11 for
        // refreshLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LiveFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: liveItems, which executeBindings registers under id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Both tags are cleared after mapping so these views no longer carry a binding tag.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Runs last, once every field is set, so the first pass covers the list and adapter even
        // before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of ORing is enough, since 0x4 alone passes the 0x7 test.
        synchronized(this) {
                // 0x4 stands for "everything". Together with 0x1 (liveItems) and 0x2 (viewModel)
                // it makes up the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for later rather than binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id, such as BR.dataBean, returns false and
        // leaves the binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((cn.sollelin.module.main.viewmodel.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.sollelin.module.main.viewmodel.LiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is ORed in so that flags already pending are not dropped.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 matches updateRegistration(0, ...) in executeBindings.
                return onChangeViewModelLiveItems((androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.LiveItemData>) object, fieldId);
        }
        // Unknown local ids report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelLiveItems(androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.LiveItemData> ViewModelLiveItems, int fieldId) {
        // Only BR._all marks liveItems dirty. Returning true asks for a rebind; any other field id
        // is ignored.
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
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // then sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a setViewModel on another thread cannot swap it halfway
        // through the pass.
        cn.sollelin.module.main.viewmodel.LiveViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<cn.sollelin.module.main.entity.LiveItemData> viewModelLiveItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<cn.sollelin.module.main.entity.LiveItemData> viewModelLiveItemBinding = null;

        // 0x7 takes in every bit: for example setViewModel leaves 0x2, and 0x2 & 0x7 = 0x2, so the
        // list is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null viewModel both values stay null. Registering null under id 0 drops
                // any list observed before.
                if (viewModel != null) {
                    // read viewModel.liveItems
                    viewModelLiveItems = viewModel.liveItems;
                    // read viewModel.liveItemBinding
                    viewModelLiveItemBinding = viewModel.liveItemBinding;
                }
                updateRegistration(0, viewModelLiveItems);
        }
        // Same mask as above, so the adapter only gets locals that were just read; the trailing
        // nulls pass no custom adapter, item ids, view holder factory or differ config.
        if ((dirtyFlags & 0x7L) != 0) {

            // Any dirty bit hands the current list and item binding to the adapter again.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelLiveItemBinding, viewModelLiveItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
