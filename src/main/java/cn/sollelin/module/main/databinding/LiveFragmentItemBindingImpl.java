/*
 * Binds one live row: the data bean's room name and room position go into two text views, and a
 * click on the root comes back here through an OnClickListener and is passed to the view model.
 * Setters OR a bit into mDirtyFlags (0x1 for viewModel, 0x2 for dataBean, 0x4 for a full pass) and
 * request a rebind. executeBindings takes the bits and updates only the views they touch. No
 * fields are observed, so the row changes only when a variable is set again or invalidateAll runs.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.BR;

/**
 * Fills one live row from dataBean and sends clicks on the root to viewModel.onClickItem.
 */
public class LiveFragmentItemBindingImpl extends LiveFragmentItemBinding implements cn.sollelin.module.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because every view here is found by its binding tag, none by id.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Created once with source id 1; _internalCallbackOnClick does not check the id.
     */
    @Nullable
    private final View.OnClickListener mCallback6;

    public LiveFragmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the room name and the room position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveFragmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new cn.sollelin.module.main.generated.callback.OnClickListener(this, 1);
        // Runs after the callback exists, so the full pass can attach it to the root.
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
            setViewModel((cn.sollelin.module.main.viewmodel.LiveViewModel) variable);
        }
        else if (BR.dataBean == variableId) {
            setDataBean((cn.sollelin.module.main.entity.LiveItemData) variable);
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
            // 0x1 is in no mask tested by executeBindings, so a new view model redraws nothing;
            // the click handler reads mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable cn.sollelin.module.main.entity.LiveItemData DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.sollelin.module.main.entity.LiveItemData dataBean = mDataBean;
        java.lang.String dataBeanRoomName = null;
        java.lang.String dataBeanRoomPosition = null;

        // 0x6 covers dataBean and the full pass. Example: setDataBean alone gives 0x2, so both
        // texts update but the click listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null dataBean leaves both strings null, and those nulls are written to the
                // views.
                if (dataBean != null) {
                    // read dataBean.roomName
                    dataBeanRoomName = dataBean.getRoomName();
                    // read dataBean.roomPosition
                    dataBeanRoomPosition = dataBean.getRoomPosition();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataBeanRoomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBeanRoomPosition);
        }
        // Only the full pass sets the listener, since mCallback6 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): dataBean
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.sollelin.module.main.viewmodel.LiveViewModel viewModel = mViewModel;
        // dataBean may be null and is passed on as is.
        cn.sollelin.module.main.entity.LiveItemData dataBean = mDataBean;
        // viewModel.onClickItem(dataBean)
        if (viewModel != null) {
            // With no view model the click is dropped.
            viewModel.onClickItem(dataBean);
        }
    }
}
