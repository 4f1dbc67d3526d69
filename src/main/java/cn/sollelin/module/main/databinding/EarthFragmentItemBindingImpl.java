/*
 * Shows the first cover image and the title of an EarthListData, and routes clicks on the root
 * view to the listener. Setting the listener or the data bean raises a dirty bit and schedules a
 * rebind; executeBindings copies and clears the mask under the lock before updating views. The
 * click callback targets this binding and, on each click, reads the current listener and data bean
 * rather than values captured at bind time.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.BR;

public class EarthFragmentItemBindingImpl extends EarthFragmentItemBinding implements cn.sollelin.module.main.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * A single callback with source id 1 that forwards clicks to _internalCallbackOnClick.
   */
  private final android.view.View.OnClickListener mCallback11;

  public EarthFragmentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EarthFragmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots: nothing bound here is watched for changes, so onFieldChange has no
    // cases.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback11 = new cn.sollelin.module.main.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 is the only bit that attaches the click listener, so attaching happens on full
      // invalidation and not on data changes.
      mDirtyFlags = 0x8L;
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
    if (BR.listener == variableId) {
      setListener((cn.sollelin.library.base.interfaces.DataResponseListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((cn.sollelin.module.main.viewmodel.EarthViewModel) variable);
    }
    else if (BR.dataBean == variableId) {
      setDataBean((cn.sollelin.module.main.entity.EarthListData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable cn.sollelin.library.base.interfaces.DataResponseListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x1 lies outside both masks tested in executeBindings, so the scheduled pass updates
      // no view; the click callback reads the new listener directly.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  public void setViewModel(@Nullable cn.sollelin.module.main.viewmodel.EarthViewModel ViewModel) {
    // No dirty bit is set and no rebind is scheduled, because executeBindings never reads the view
    // model.
    this.mViewModel = ViewModel;
  }
  public void setDataBean(@Nullable cn.sollelin.module.main.entity.EarthListData DataBean) {
    this.mDataBean = DataBean;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.dataBean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataBeanCovers0 = null;
    cn.sollelin.library.base.interfaces.DataResponseListener listener = mListener;
    cn.sollelin.module.main.entity.EarthListData dataBean = mDataBean;
    java.lang.String dataBeanTitle = null;
    java.util.List<java.lang.String> dataBeanCovers = null;

    // 0xc combines the data bean bit 0x4 and the full-invalidation bit 0x8, so the image and title
    // are recomputed in either case.
    if ((dirtyFlags & 0xcL) != 0) {


      if (dataBean != null) {
        // read dataBean.title
        dataBeanTitle = dataBean.getTitle();
        // read dataBean.covers
        dataBeanCovers = dataBean.getCovers();
      }


      // Only the first cover is used. With a null or empty list such as covers = [],
      // dataBeanCovers0 stays null and null is passed to loadEarthIcon.
      if (dataBeanCovers != null && !dataBeanCovers.isEmpty()) {
        // read dataBean.covers[0]
        dataBeanCovers0 = dataBeanCovers.get(0);
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView0.setOnClickListener(mCallback11);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      cn.sollelin.library.base.BaseBindingAdapter.loadEarthIcon(this.mboundView1, dataBeanCovers0);
      // A null title reaches setText as null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBeanTitle);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener
    cn.sollelin.library.base.interfaces.DataResponseListener listener = mListener;
    // dataBean
    cn.sollelin.module.main.entity.EarthListData dataBean = mDataBean;
    // listener != null
    boolean listenerJavaLangObjectNull = false;



    // The fields were copied into locals first, so one consistent listener and data bean pair is
    // used even if the setters run meanwhile. sourceId is not checked because this binding has
    // only one callback. With no listener the click is dropped, while a null dataBean is still
    // passed through.
    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {


      listener.onResponse((dataBean));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): dataBean
      flag 3 (0x8L): null
    flag mapping end*/
}
