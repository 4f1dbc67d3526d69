/*
 * Fills one row from its WorldListData and forwards row clicks to the view model. The cover goes
 * into ivLiveUrl through loadEarthIcon, the location into the text view at slot 3, and the title
 * into tvTitle. setViewModel sets bit 0x1, setDataBean sets 0x2 and invalidateAll sets 0x4, and
 * executeBindings consumes these bits under the object's lock. No observable is registered, so the
 * data item's fields are read again only when one of these bits is set.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.BR;

public class WorldSubActivityItemBindingImpl extends WorldSubActivityItemBinding implements cn.sollelin.module.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed; all four slots are located through binding tags, which the
        // constructor clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback10;

    public WorldSubActivityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the image at 1, the title at 2 and the location text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WorldSubActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the row watches no observable, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivLiveUrl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new cn.sollelin.module.main.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, so the first pass both fills the views, even with null data, and attaches the
        // click listener.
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
            setViewModel((cn.sollelin.module.main.viewmodel.WorldSubViewModel) variable);
        }
        else if (BR.dataBean == variableId) {
            setDataBean((cn.sollelin.module.main.entity.WorldListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.sollelin.module.main.viewmodel.WorldSubViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable cn.sollelin.module.main.entity.WorldListData DataBean) {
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
        java.lang.String dataBeanCover = null;
        cn.sollelin.module.main.viewmodel.WorldSubViewModel viewModel = mViewModel;
        java.lang.String dataBeanLocation = null;
        cn.sollelin.module.main.entity.WorldListData dataBean = mDataBean;
        java.lang.String dataBeanTitle = null;

        // Mask 0x6 covers a new data item (0x2) or a full invalidation (0x4). Flags of 0x1, from
        // setViewModel alone, skip this block because no view shows view model data.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null data item all three values stay null and are still passed to the
                // adapters below.
                if (dataBean != null) {
                    // read dataBean.cover
                    dataBeanCover = dataBean.getCover();
                    // read dataBean.location
                    dataBeanLocation = dataBean.getLocation();
                    // read dataBean.title
                    dataBeanTitle = dataBean.getTitle();
                }


                if ((dirtyFlags & 0x6L) != 0) {

                    cn.sollelin.library.base.BaseBindingAdapter.loadEarthIcon(this.ivLiveUrl, dataBeanCover);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBeanLocation);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataBeanTitle);
                }
        }
        // The listener is attached only on 0x4, that is, after construction or invalidateAll. It
        // never needs replacing because it reads state when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.sollelin.module.main.viewmodel.WorldSubViewModel viewModel = mViewModel;
        // dataBean
        cn.sollelin.module.main.entity.WorldListData dataBean = mDataBean;



        // Both fields are read at click time, so the latest setters count even before a rebind; a
        // null view model makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The data item may still be null here and is passed on as is.
            viewModel.onClickVr(dataBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): dataBean
        flag 2 (0x4L): null
    flag mapping end*/
}
