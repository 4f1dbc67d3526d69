/*
 * Concrete binding for mine_vip_activity. It locates eleven views, keeps one observed field for
 * the product list, and on each rebind hands viewModel.vipItems and viewModel.vipItemBinding to
 * the RecyclerView adapter helper. Setting the view model or any change to the observed list only
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later copies and clears those
 * bits under the object lock and reapplies the adapter. The constructor calls invalidateAll last,
 * so the first pass runs only after every view field is assigned.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class MineVipActivityBindingImpl extends MineVipActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 (root) and 1 (product list) are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array that the constructor casts from, so changing
        // a number here means changing the matching cast.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_prompt, 4);
        sViewsWithIds.put(R.id.tv_prompt2, 5);
        sViewsWithIds.put(R.id.wx_pay, 6);
        sViewsWithIds.put(R.id.wxCheckBox, 7);
        sViewsWithIds.put(R.id.ali_pay, 8);
        sViewsWithIds.put(R.id.aliCheckBox, 9);
        sViewsWithIds.put(R.id.tv_pay, 10);
    }
    // views
    @NonNull
    private final RecyclerView mboundView1;

    public MineVipActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array: slots 0 and 1 from binding tags,
        // slots 2 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MineVipActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches viewModel.vipItems for list changes.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[9]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (CheckBox) bindings[7]
            , (FrameLayout) bindings[6]
            );
        // The product list stays private because only executeBindings writes to it.
        this.mboundView1 = (RecyclerView) bindings[1];
        // Clears the binding tags that mapBindings used to find these views once they are
        // captured.
        this.mboundView1.setTag(null);
        this.titleContainer.setTag(null);
        // Links root back to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Called after every field is set, so the scheduled first pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit alone is enough, because executeBindings tests against 0x7 and any
                // of the three bits rebinds everything.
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
        // Any id other than viewModel returns false, so a caller can tell the variable does not
        // belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((MineVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineVipViewModel ViewModel) {
        // The field is written before the flag, so the rebind pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model; executeBindings then rereads vipItems and vipItemBinding
            // from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one that updateRegistration(0, ...) fills in executeBindings; no other
        // slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipItems((ObservableArrayList<VipProduct>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVipItems(@Nullable ObservableArrayList<VipProduct> ViewModelVipItems, int fieldId) {
        // Only BR._all, the id the list listener reports for content changes, marks the list
        // dirty; any other id returns false and triggers no rebind.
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
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits and schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        MineVipViewModel viewModel = mViewModel;
        // viewModel.vipItems
        ObservableArrayList<VipProduct> viewModelVipItems = null;
        // viewModel.vipItemBinding
        ItemBinding<VipProduct> viewModelVipItemBinding = null;

        // Any dirty bit rereads the list; after setViewModel the flags are 0x2, and 0x2 & 0x7 =
        // 0x2, so the branch runs.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves both the list and the item binding null.
                if (viewModel != null) {
                    // read viewModel.vipItems
                    viewModelVipItems = viewModel.vipItems;
                    // read viewModel.vipItemBinding
                    viewModelVipItemBinding = viewModel.vipItemBinding;
                }
                // updateRegistration moves the observer from the old list to the new one, and
                // passing null drops it, so a replaced list no longer triggers rebinds.
                updateRegistration(0, viewModelVipItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // No custom adapter, item ids, view holder factory or diff config are supplied, only
            // the item binding and the list.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelVipItemBinding, viewModelVipItems, (BindingRecyclerViewAdapter<VipProduct>) null, (BindingRecyclerViewAdapter.ItemIds<VipProduct>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig<VipProduct>) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vipItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
