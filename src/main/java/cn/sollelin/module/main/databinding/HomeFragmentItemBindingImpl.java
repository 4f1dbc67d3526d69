/*
 * Binds one HomeItemData to a list item, filling the avatar, the first cover image, the view-count
 * text, the location and the nickname. A click on the whole item goes to
 * HomeViewModel.onClickItem. Each setter stores its variable, sets a dirty bit under the lock and
 * requests a rebind. executeBindings later reads the bean's getters once and writes the views. No
 * observable fields are registered, so changes inside a bean show only after setDataBean is called
 * again or the binding is invalidated. Bit 0x1 marks the view model, 0x2 the data bean and 0x4 a
 * full invalidation.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.BR;

public class HomeFragmentItemBindingImpl extends HomeFragmentItemBinding implements cn.sollelin.module.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // With no id map, every bound view is located through its tag.
        sViewsWithIds = null;
    }
    
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView5;
    /**
     * Created once in the constructor and attached in the full-invalidation pass; clicks reach
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback5;

    public HomeFragmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 ivItem, 2 view-count text, 3 ivAvatar, 4 tvName, 5 location text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeFragmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.ivAvatar.setTag(null);
        this.ivItem.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new cn.sollelin.module.main.generated.callback.OnClickListener(this, 1);
        // The listener is built before invalidateAll so that the first pass has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks below (0x6 and 0x4), so a full pass rewrites the bean
                // views and also attaches the click listener.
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
            setViewModel((cn.sollelin.module.main.viewmodel.HomeViewModel) variable);
        }
        else if (BR.dataBean == variableId) {
            setDataBean((cn.sollelin.module.main.entity.HomeItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.sollelin.module.main.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in neither mask used by executeBindings, so a new view model changes no view;
            // it is read at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable cn.sollelin.module.main.entity.HomeItemData DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // 0x2 & 0x6 is nonzero, so the next pass rewrites all five views from the new bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and zeroed under the lock, so a setter that runs during the pass marks a
        // fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setDataBean cannot mix fields from two beans in
        // one pass.
        cn.sollelin.module.main.entity.HomeItemData dataBean = mDataBean;
        java.lang.String dataBeanLocation = null;
        java.lang.String dataBeanLookNumStr = null;
        java.lang.String dataBeanUserNickname = null;
        java.lang.String dataBeanUserAvatar = null;
        java.lang.String dataBeanCoversGet0 = null;
        java.util.List<java.lang.String> dataBeanCovers = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves every string null, and those nulls go to the adapters, which
                // then receive no image source or text.
                if (dataBean != null) {
                    // read dataBean.location
                    dataBeanLocation = dataBean.getLocation();
                    // read dataBean.lookNumStr
                    dataBeanLookNumStr = dataBean.getLookNumStr();
                    // read dataBean.userNickname
                    dataBeanUserNickname = dataBean.getUserNickname();
                    // read dataBean.userAvatar
                    dataBeanUserAvatar = dataBean.getUserAvatar();
                    // read dataBean.covers
                    dataBeanCovers = dataBean.getCovers();
                }


                // Only the first cover is shown. A null or empty list leaves the image source null.
                if (dataBeanCovers != null && !dataBeanCovers.isEmpty()) {
                    // read dataBean.covers.get(0)
                    dataBeanCoversGet0 = dataBeanCovers.get(0);
                }
        }
        // Example: a bean whose covers hold two URLs sends the first URL to ivItem and the avatar
        // URL to ivAvatar, and sets the three texts.
        if ((dirtyFlags & 0x6L) != 0) {

            cn.sollelin.library.base.BaseBindingAdapter.loadAvatarIcon(this.ivAvatar, dataBeanUserAvatar);
            cn.sollelin.library.base.BaseBindingAdapter.loadEarthIcon(this.ivItem, dataBeanCoversGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBeanLookNumStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataBeanLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataBeanUserNickname);
        }
        // Only a full invalidation attaches the listener, since mCallback5 is the same object for
        // the life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        cn.sollelin.module.main.viewmodel.HomeViewModel viewModel = mViewModel;
        cn.sollelin.module.main.entity.HomeItemData dataBean = mDataBean;
        // viewModel.onClickItem(dataBean)
        if (viewModel != null) {
            // A null view model drops the click; a null bean is still passed to onClickItem.
            viewModel.onClickItem(dataBean);
        }
    }
}
