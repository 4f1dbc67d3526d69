/*
 * Binds one world-list row: the cover image, title and intro text come from a WorldListData. A
 * click anywhere on the row goes through an OnClickListener holding source id 1 to
 * _internalCallbackOnClick, which passes the data to the WorldViewModel. Each setter stores its
 * variable, sets a dirty bit and asks for a rebind. executeBindings later takes and clears the
 * bits under the object's lock and updates only the views those bits cover. The view model is read
 * when the row is clicked and is never bound to a view.
 */
package cn.sollelin.module.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sollelin.module.main.BR;

public class WorldSubFragmentItemBindingImpl extends WorldSubFragmentItemBinding implements cn.sollelin.module.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    private final android.view.View.OnClickListener mCallback4;
    // dirty bits: 0x1 viewModel, 0x2 dataBean, 0x4 listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WorldSubFragmentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views of the root, and the private constructor casts them
        // as follows: bindings[0] is the root ConstraintLayout, [1] the cover image, [2] the title
        // and [3] the intro text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WorldSubFragmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Each view's tag is cleared once it has been looked up.
        this.ivLiveUrl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The click listener is built once and reused, so a later setViewModel needs no new
        // listener, because the click reads mViewModel when it happens.
        mCallback4 = new cn.sollelin.module.main.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs last, after every view and mCallback4 exist, so the first
        // executeBindings finds all fields set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still gives a full first pass. executeBindings tests the image
                // and texts against 0x6 and the listener against 0x4, and 0x4 & 0x6 is nonzero, so
                // both blocks run.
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
        // Any id other than viewModel or dataBean returns false, which tells the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.sollelin.module.main.viewmodel.WorldViewModel) variable);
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
    public void setViewModel(@Nullable cn.sollelin.module.main.viewmodel.WorldViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches neither mask in executeBindings (0x1 & 0x6 and 0x1 & 0x4 are both
            // 0), so a new view model changes no view and only takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable cn.sollelin.module.main.entity.WorldListData DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new bean redraws the cover, intro and title
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter that runs during this
        // pass sets a fresh bit and gets another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.sollelin.module.main.viewmodel.WorldViewModel viewModel = mViewModel;
        java.lang.String dataBeanCover = null;
        cn.sollelin.module.main.entity.WorldListData dataBean = mDataBean;
        java.lang.String dataBeanIntro = null;
        java.lang.String dataBeanTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean all three strings stay null, and the adapters below are passed
                // null for the cover, intro and title.
                if (dataBean != null) {
                    // read dataBean.cover
                    dataBeanCover = dataBean.getCover();
                    // read dataBean.intro
                    dataBeanIntro = dataBean.getIntro();
                    // read dataBean.title
                    dataBeanTitle = dataBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            cn.sollelin.library.base.BaseBindingAdapter.loadEarthIcon(this.ivLiveUrl, dataBeanCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBeanIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataBeanTitle);
        }
        // The row's click listener is attached only on the 0x4 pass, which invalidateAll starts,
        // and it always points at mCallback4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.sollelin.module.main.viewmodel.WorldViewModel viewModel = mViewModel;
        cn.sollelin.module.main.entity.WorldListData dataBean = mDataBean;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // sourceId is not checked because the row has one click source. Without a view model the
        // click is dropped, while a null dataBean is still passed on.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickItem(dataBean);
        }
    }
}
