/*
 * Binds the login screen to a LoginViewModel in both directions. The phone, authCode, authCodeText
 * and isChecked fields are watched under local ids 0 to 3. A change in one of them ORs its bit
 * into mDirtyFlags, as do setViewModel (0x10) and invalidateAll (0x20). executeBindings reads only
 * the fields whose bit, the view model bit or the full bit is set, and writes only the matching
 * views. Text watchers and a checked listener copy user input back into phone, authCode and
 * isChecked, and two click callbacks reach onClickAuthCode and onClickLogin.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;
import cn.sollelin.module.main.generated.callback.OnClickListener;
import cn.sollelin.module.main.viewmodel.LoginViewModel;

/**
 * Implements Listener so the two click callbacks can call _internalCallbackOnClick with their
 * source ids.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 5 are the bound views, found by binding tags.
    sViewsWithIds = new SparseIntArray();
    // Slots 6 to 8 become the parent's ivBack, tvPrivate and weixinLogin; the array size of 9
    // covers slot 8.
    sViewsWithIds.put(R.id.iv_back, 6);
    sViewsWithIds.put(R.id.tv_private, 7);
    sViewsWithIds.put(R.id.weixin_login, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Phone input, bound both ways to viewModel.phone.
   */
  @NonNull
  private final EditText mboundView1;
  /**
   * Auth code input, bound both ways to viewModel.authCode.
   */
  @NonNull
  private final EditText mboundView2;
  /**
   * Shows authCodeText and calls onClickAuthCode when clicked.
   */
  @NonNull
  private final TextView mboundView3;
  /**
   * Calls onClickLogin when clicked.
   */
  @NonNull
  private final TextView mboundView4;
  /**
   * Checked state bound both ways to viewModel.isChecked.
   */
  @NonNull
  private final CheckBox mboundView5;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Source id 2 belongs to the login click; mCallback1 carries id 1 for the auth code click.
   */
  @Nullable
  private final View.OnClickListener mCallback2;
  // Inverse Binding Event Handlers
  private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    // Runs on each text change once setTextWatcher has installed it; with no view model or a null
    // phone field the typed text is dropped.
    @Override
    public void onChange() {
      // Inverse of viewModel.phone.get()
      //         is viewModel.phone.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
      LoginViewModel viewModel = mViewModel;
      if ((viewModel) != (null)) {
        ObservableField<String> viewModelPhone = viewModel.phone;
        if ((viewModelPhone) != (null)) {
          viewModelPhone.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    // Same as the phone handler, for the second input and authCode.
    @Override
    public void onChange() {
      // Inverse of viewModel.authCode.get()
      //         is viewModel.authCode.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
      LoginViewModel viewModel = mViewModel;
      if ((viewModel) != (null)) {
        ObservableField<String> viewModelAuthCode = viewModel.authCode;
        if ((viewModelAuthCode) != (null)) {
          viewModelAuthCode.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
    // Fires on each check change; a missing view model or isChecked field drops the new state.
    @Override
    public void onChange() {
      // Inverse of viewModel.isChecked.get()
      //         is viewModel.isChecked.set((boolean) callbackArg_0)
      boolean callbackArg_0 = mboundView5.isChecked();
      LoginViewModel viewModel = mViewModel;
      if ((viewModel) != (null)) {
        ObservableBoolean viewModelIsChecked = viewModel.isChecked;
        if ((viewModelIsChecked) != (null)) {
          viewModelIsChecked.set(((boolean) (callbackArg_0)));
        }
      }
    }
  };

  public LoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: 0 is the root, 1 to 5 are the bound views and 6 to 8 are the views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local fields: phone, authCode, authCodeText and isChecked, ids 0 to 3.
    super(bindingComponent, root, 4
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (CheckBox) bindings[5];
    this.mboundView5.setTag(null);
    // Tags the root with this binding so it can be found again from the view.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Last, after both callbacks exist, so the full pass can install them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 alone passes every mask in executeBindings, so the next pass rereads all fields and
      // sets every listener.
      mDirtyFlags = 0x20L;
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
    // Only BR.viewModel is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 sits in all four field masks, so a new view model rereads every field and moves each
      // registration to the new fields. Example: 0x10 & 0x31 = 0x10.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids match the updateRegistration calls in executeBindings: 0 phone, 1 authCode, 2
    // authCodeText, 3 isChecked.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelAuthCode((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelAuthCodeText((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelIsChecked((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
    // A set on ObservableField or ObservableBoolean is reported as BR._all, which is the case that
    // marks the bit.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAuthCode(ObservableField<String> ViewModelAuthCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAuthCodeText(ObservableField<String> ViewModelAuthCodeText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsChecked(ObservableBoolean ViewModelIsChecked, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copied and cleared under the lock, so a change during the pass leaves fresh bits for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    LoginViewModel viewModel = mViewModel;
    ObservableField<String> viewModelPhone = null;
    java.lang.String viewModelPhoneGet = null;
    ObservableField<String> viewModelAuthCode = null;
    java.lang.String viewModelAuthCodeGet = null;
    ObservableField<String> viewModelAuthCodeText = null;
    java.lang.String viewModelAuthCodeTextGet = null;
    ObservableBoolean viewModelIsChecked = null;
    boolean viewModelIsCheckedGet = false;

    // 0x3f is all six bits; any one of them enters the read phase.
    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x31 is phone, view model or full pass. Example: an authCode change alone leaves 0x2, and
      // 0x2 & 0x31 = 0, so phone is neither read nor written.
      if ((dirtyFlags & 0x31L) != 0) {

          if (viewModel != null) {
            // read viewModel.phone
            viewModelPhone = viewModel.phone;
          }
          // Registering null when there is no view model or field drops the watch on any earlier
          // phone field.
          updateRegistration(0, viewModelPhone);


          if (viewModelPhone != null) {
            // read viewModel.phone.get()
            viewModelPhoneGet = viewModelPhone.get();
          }
      }
      // 0x32: authCode, view model or full pass.
      if ((dirtyFlags & 0x32L) != 0) {

          if (viewModel != null) {
            // read viewModel.authCode
            viewModelAuthCode = viewModel.authCode;
          }
          // Id 1 must match case 1 in onFieldChange.
          updateRegistration(1, viewModelAuthCode);


          if (viewModelAuthCode != null) {
            // read viewModel.authCode.get()
            viewModelAuthCodeGet = viewModelAuthCode.get();
          }
      }
      // 0x34: authCodeText, view model or full pass.
      if ((dirtyFlags & 0x34L) != 0) {

          if (viewModel != null) {
            // read viewModel.authCodeText
            viewModelAuthCodeText = viewModel.authCodeText;
          }
          updateRegistration(2, viewModelAuthCodeText);


          if (viewModelAuthCodeText != null) {
            // read viewModel.authCodeText.get()
            viewModelAuthCodeTextGet = viewModelAuthCodeText.get();
          }
      }
      // 0x38: isChecked, view model or full pass.
      if ((dirtyFlags & 0x38L) != 0) {

          if (viewModel != null) {
            // read viewModel.isChecked
            viewModelIsChecked = viewModel.isChecked;
          }
          updateRegistration(3, viewModelIsChecked);


          if (viewModelIsChecked != null) {
            // read viewModel.isChecked.get()
            viewModelIsCheckedGet = viewModelIsChecked.get();
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {
      // Uses the same mask as the read, so the text written is always the one just read.
      TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The watchers, listeners and callbacks never change, so they are set on a full rebind only.
      TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
      this.mboundView3.setOnClickListener(mCallback1);
      this.mboundView4.setOnClickListener(mCallback2);
      // Only the inverse listener is set; no other checked listener is passed.
      CompoundButtonBindingAdapter.setListeners(this.mboundView5, (CompoundButton.OnCheckedChangeListener)null, mboundView5androidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // Written under the same 0x32 mask as its read.
      TextViewBindingAdapter.setText(this.mboundView2, viewModelAuthCodeGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // One way only: no watcher is set on this view.
      TextViewBindingAdapter.setText(this.mboundView3, viewModelAuthCodeTextGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // Writes false when there is no view model or field, since viewModelIsCheckedGet starts
      // false.
      CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelIsCheckedGet);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    LoginViewModel viewModel = mViewModel;
    // The source ids come from the constructor; any other id does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel.onClickAuthCode()
        if ((viewModel) != (null)) {
          // With no view model both clicks are dropped.
          viewModel.onClickAuthCode();
        }
        break;
      }
      case 2: {
        // viewModel.onClickLogin()
        if ((viewModel) != (null)) {
          viewModel.onClickLogin();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.authCode
        flag 2 (0x4L): viewModel.authCodeText
        flag 3 (0x8L): viewModel.isChecked
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
      flag mapping end*/
}
