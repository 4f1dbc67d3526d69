/*
 * Concrete binding for one product row. setViewModel and setDataBean each set their own bit in
 * mDirtyFlags and request a rebind. executeBindings then copies the name and sell price into two
 * TextViews, passes the product to the view model's static helpers for the other two views, and
 * installs the click listener once. A click goes through the OnClickListener stub into
 * _internalCallbackOnClick, which calls the view model with the product bound at that moment.
 * Nothing inside a product is observed, so edits to it show only after dataBean is set again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.entity.VipProduct;
import cn.sollelin.module.main.generated.callback.OnClickListener;
import cn.sollelin.module.main.viewmodel.MineVipViewModel;

/**
 * Fills one product from dataBean. A click on the root selects it through
 * viewModel.onClickItem(view, dataBean).
 */
public class MineVipActivityItemBindingImpl extends MineVipActivityItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all five are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;

    public MineVipActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, name, sell price, fixed price and the hot tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MineVipActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links root back to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, yet both blocks run: 0x4 & 0x6 = 0x4 refreshes the
                // texts, and the listener block tests 0x4 alone.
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
        // An adapter or caller sets variables by id, and unknown ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((MineVipViewModel) variable);
        }
        else if (BR.dataBean == variableId) {
            setDataBean((VipProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineVipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model, but no block in executeBindings tests it, since 0x1 & 0x6 =
            // 0, so setting the model alone redraws nothing; the click path reads the model when
            // the click happens instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable VipProduct DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x2 falls within the 0x6 mask, so a new product refreshes all four text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipProduct dataBean = mDataBean;
        java.lang.String dataBeanName = null;
        java.lang.String dataBeanSellPriceStr = null;
        java.lang.String dataBeanHotStr = null;

        // Runs on bit 0x2 or 0x4. For example, flags of 0x1 from setViewModel alone give 0x1 & 0x6
        // = 0, so nothing is reread.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null product leaves all three strings null, and the TextViews then show no
                // text.
                if (dataBean != null) {
                    // read dataBean.name
                    dataBeanName = dataBean.getName();
                    // read dataBean.sellPriceStr
                    dataBeanSellPriceStr = dataBean.getSellPriceStr();
                    // read dataBean.hotStr
                    dataBeanHotStr = dataBean.getHotStr();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataBeanName);
            TextViewBindingAdapter.setText(this.mboundView2, dataBeanSellPriceStr);
            // vipItemText reads the item, so it runs only once one is set. The first product bound
            // becomes the default selection.
            if (dataBean != null) {
                MineVipViewModel.vipItemText(this.mboundView3, dataBean);
            }
            // loadVipItem receives the product even when it is null, and it runs before the hot
            // text is written to the same view, so that setText comes last.
            MineVipViewModel.loadVipItem(this.mboundView4, dataBean);
            TextViewBindingAdapter.setText(this.mboundView4, dataBeanHotStr);
        }
        // The listener is attached only on a full invalidation, never because a variable changed.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): dataBean
        flag 2 (0x4L): null
    flag mapping end*/
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MineVipViewModel viewModel = mViewModel;
        // Both fields are read when the click happens, so the view model gets the product bound at
        // that moment. sourceId is not checked because the only callback uses id 1.
        VipProduct dataBean = mDataBean;
        // viewModel.onClickItem(callbackArg_0, dataBean)
        if (viewModel != null) {
            // A null view model drops the click, but a null dataBean is still passed on to
            // onClickItem.
            viewModel.onClickItem(callbackArg_0, dataBean);
        }
    }
}
