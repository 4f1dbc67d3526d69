/*
 * Implements the search-address row binding by keeping a bitmask of which inputs changed.
 * executeBindings pushes the data bean's name, address and tag visibility into the views and
 * installs a click handler on the row root. The listener and data bean setters set a flag, notify
 * observers and request a rebind, while the view model is only stored. A click on the root goes
 * through mCallback3 to _internalCallbackOnClick, which reads the current listener and data bean
 * at the moment of the click.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.sollelin.library.base.interfaces.DataResponseListener;
import cn.sollelin.library.base.utils.StringUtils;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.entity.SearchAddress;
import cn.sollelin.module.main.generated.callback.OnClickListener;
import cn.sollelin.module.main.viewmodel.SearchViewModel;

public class SearchAddressItemBindingImpl extends SearchAddressItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with no binding expression are located by id and put in slots 4 and 5; the constructor
    // reads slots 0 to 3 as the root and the three text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_address, 4);
    sViewsWithIds.put(R.id.line, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback3;

  public SearchAddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SearchAddressItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (View) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tags removes the markers that mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.tvAddress.setTag(null);
    this.tvName.setTag(null);
    this.tvTag.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    // invalidateAll replaces the all-ones initial flags with 0x8. 0x8 passes both the 0x8 check
    // and the 0xc mask, so the first executeBindings installs the click listener and fills every
    // text view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns false for any id other than listener, viewModel or dataBean, so callers can tell
    // that the variable does not belong to this layout.
    if (BR.listener == variableId) {
      setListener((DataResponseListener) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((SearchViewModel) variable);
    }
    else if (BR.dataBean == variableId) {
      setDataBean((SearchAddress) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable DataResponseListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x1 is read by neither the 0x8 check nor the 0xc check, so no view changes here; the
      // new listener only takes effect when the row is next clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable SearchViewModel ViewModel) {
    // Stores the model without setting a flag or requesting a rebind; nothing in executeBindings
    // reads it.
    this.mViewModel = ViewModel;
  }
  @Override
  public void setDataBean(@Nullable SearchAddress DataBean) {
    this.mDataBean = DataBean;
    synchronized(this) {
      // Bit 0x4 falls inside the 0xc mask, so the next executeBindings rereads the name, address
      // and pano id.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.dataBean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding registers no observable fields (local field count 0), so there is never a field
    // change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means that a setter running during binding
      // marks a fresh rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // listener
    DataResponseListener listener = mListener;
    // dataBean
    SearchAddress dataBean = mDataBean;
    // dataBean.panoId
    java.lang.String dataBeanGetPanoId = null;
    // StringUtils.isEmpty(dataBean.panoId)
    boolean dataBeanGetPanoIdEmpty = false;
    // dataBean.address
    java.lang.String dataBeanGetAddress = null;
    // dataBean.name
    java.lang.String dataBeanGetName = null;
    // StringUtils.isEmpty(dataBean.panoId) ? View.GONE : View.VISIBLE
    int dataBeanGetPanoIdEmptyViewGoneViewVISIBLE = 0;

    // Example: after only setDataBean, the flags are 0x4, and 0x4 & 0xc is non-zero, so the bean
    // is read. A null bean leaves all three strings null.
    if ((dirtyFlags & 0xcL) != 0) {
        if (dataBean != null) {
            dataBeanGetName = dataBean.getName();
            dataBeanGetAddress = dataBean.getAddress();
            dataBeanGetPanoId = dataBean.getPanoId();
        }
        dataBeanGetPanoIdEmpty = StringUtils.isEmpty(dataBeanGetPanoId);
        if ((dirtyFlags & 0xcL) != 0) {
            if (dataBeanGetPanoIdEmpty) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        // the tag is only shown when a panorama id is present
        dataBeanGetPanoIdEmptyViewGoneViewVISIBLE = dataBeanGetPanoIdEmpty ? View.GONE : View.VISIBLE;
    }
    // batch finished
    if ((dirtyFlags & 0x8L) != 0) {
        // The click listener is reinstalled only on a full invalidation (flag 0x8). Swapping the
        // listener needs no reinstall, because the callback reads mListener on each click.
        this.mboundView0.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        SearchViewModel.addressTextView(this.tvAddress, dataBeanGetAddress);
        TextViewBindingAdapter.setText(this.tvName, dataBeanGetName);
        this.tvTag.setVisibility(dataBeanGetPanoIdEmptyViewGoneViewVISIBLE);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // listener
    DataResponseListener listener = mListener;
    // dataBean
    SearchAddress dataBean = mDataBean;
    // listener != null
    boolean listenerNonNull = false;



    listenerNonNull = (listener) != (null);
    // With no listener the click does nothing; when a listener exists, a null data bean is still
    // passed through.
    if (listenerNonNull) {



      listener.onResponse(dataBean);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): dataBean
        flag 3 (0x8L): null
        flag 4 (0x10L): StringUtils.isEmpty(dataBean.panoId) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): StringUtils.isEmpty(dataBean.panoId) ? View.GONE : View.VISIBLE
      flag mapping end*/
}
