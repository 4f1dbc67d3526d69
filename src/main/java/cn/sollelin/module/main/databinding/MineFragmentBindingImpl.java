/*
 * Implements the mine_fragment binding. Setting either variable ORs a bit into mDirtyFlags and
 * schedules a pass. executeBindings then uses those bits to decide which views to refresh: the
 * avatar from dataBean.getAvatar(), the expiry text from viewModel.getExpireDate(dataBean), and
 * the click listeners. Three OnClickListener callbacks each carry a source id back to
 * _internalCallbackOnClick, which forwards the click to the current view model.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.sollelin.library.base.BaseBindingAdapter;
import cn.sollelin.library.base.account.UserInfo;
import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.generated.callback.OnClickListener;
import cn.sollelin.module.main.viewmodel.MineViewModel;

public class MineFragmentBindingImpl extends MineFragmentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 5 are the bound views, found by binding tags.
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 are found by binding tags, and these ids fill slots 6 to 8. With the root at
    // slot 0, that makes the 9 entries passed to mapBindings.
    sViewsWithIds.put(R.id.iv_vip_tag, 6);
    sViewsWithIds.put(R.id.customer, 7);
    sViewsWithIds.put(R.id.ll_settings, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * mboundView3 displays the expiry text. It has no field in the parent class because it has no
   * id.
   */
  @NonNull
  private final TextView mboundView3;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;

  public MineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields: the profile shows again only through setDataBean.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[2]
        );
    // The tags on the bound views are cleared once their slots have been filled.
    this.ivAvatar.setTag(null);
    this.ivVip.setTag(null);
    this.ivVip2.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvNickName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // The ids given here must match the cases in _internalCallbackOnClick.
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4L is the full-rebind bit. It is the only bit that attaches the click listeners, and it
      // also falls inside the 0x7L and 0x6L masks, so a full pass refreshes every view.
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
      setViewModel((MineViewModel) variable);
    }
    else if (BR.dataBean == variableId) {
      setDataBean((UserInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MineViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The bit is OR-ed in so that changes made before a pass add up. notifyPropertyChanged
      // informs anyone observing this binding, and requestRebind schedules the pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setDataBean(@Nullable UserInfo DataBean) {
    this.mDataBean = DataBean;
    synchronized(this) {
      // Bit 0x2L reaches both the 0x6L avatar test and the 0x7L expiry test in executeBindings.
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
    // The flags are copied and cleared under the lock, so a setter called during the pass marks a
    // new bit for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    MineViewModel viewModel = mViewModel;
    UserInfo dataBean = mDataBean;
    java.lang.String dataBeanAvatar = null;
    boolean dataBeanJavaLangObjectNull = false;
    java.lang.String viewModelGetExpireDateDataBean = null;
    java.lang.String dataBeanJavaLangObjectNullViewModelGetExpireDateDataBeanJavaLangStringNull = null;

    // 0x7L covers a viewModel change, a dataBean change or a full rebind. Any of these recomputes
    // the expiry text.
    if ((dirtyFlags & 0x7L) != 0) {

        // dataBean != null
        dataBeanJavaLangObjectNull = (dataBean) != (null);
        // The pass picks one branch bit, 0x10L when dataBean is present and 0x8L when it is
        // absent. These bits live only in the local copy. For example, setViewModel with a profile
        // present gives 0x1L | 0x10L = 0x11L.
        if ((dirtyFlags & 0x7L) != 0) {
            if (dataBeanJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // The avatar depends only on dataBean, so a pass caused by setViewModel alone (0x1L)
        // leaves it unread.
        if ((dirtyFlags & 0x6L) != 0) {

            if (dataBean != null) {
                // read dataBean.avatar
                dataBeanAvatar = dataBean.getAvatar();
            }
        }
    }
    // batch finished

    // getExpireDate reads the profile, so it is called only when dataBean is set.
    if ((dirtyFlags & 0x10L) != 0) {

        // If dataBean is present but viewModel is null, the expiry string stays null, and the text
        // is set to null.
        if (viewModel != null) {
            // read viewModel.getExpireDate(dataBean)
            viewModelGetExpireDateDataBean = viewModel.getExpireDate(dataBean);
        }
    }

    // The ternary picks the expiry string when dataBean is present and null otherwise.
    if ((dirtyFlags & 0x7L) != 0) {

        // read dataBean != null ? viewModel.getExpireDate(dataBean) : null
        dataBeanJavaLangObjectNullViewModelGetExpireDateDataBeanJavaLangStringNull = ((dataBeanJavaLangObjectNull) ? (viewModelGetExpireDateDataBean) : (null));
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        // When dataBean is null, loadAvatarIcon receives a null URL.
        BaseBindingAdapter.loadAvatarIcon(this.ivAvatar, dataBeanAvatar);
    }
    // Only a full rebind attaches the listeners. They are final and read mViewModel at click time,
    // so a later setViewModel needs no reattachment.
    if ((dirtyFlags & 0x4L) != 0) {
        this.ivVip.setOnClickListener(mCallback2);
        this.ivVip2.setOnClickListener(mCallback3);
        this.tvNickName.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The text is refreshed on every pass that touches either variable, so clearing dataBean
        // writes null to it.
        TextViewBindingAdapter.setText(this.mboundView3, dataBeanJavaLangObjectNullViewModelGetExpireDateDataBeanJavaLangStringNull);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    MineViewModel viewModel = mViewModel;
    // The switch uses the source id given to the callback. A click made while the view model is
    // null does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel.onNickNameClick()
        if ((viewModel) != (null)) {
          viewModel.onNickNameClick();
        }
        break;
      }
      // Both VIP images, ids 2 and 3, call the same handler.
      case 2:
      case 3: {
        // viewModel.onClickVip()
        if ((viewModel) != (null)) {
          viewModel.onClickVip();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): dataBean
        flag 2 (0x4L): null
        flag 3 (0x8L): dataBean != null ? viewModel.getExpireDate(dataBean) : null
        flag 4 (0x10L): dataBean != null ? viewModel.getExpireDate(dataBean) : null
      flag mapping end*/
}
