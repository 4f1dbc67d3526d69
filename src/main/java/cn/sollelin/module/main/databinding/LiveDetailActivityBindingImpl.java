/*
 * Concrete binding for the live detail layout that only resolves its views; no expression writes
 * to any of them. The constructor maps ten view slots, passes nine to the parent and keeps the
 * root ScrollView. setViewModel only stores the model, with no dirty bit and no rebind request.
 * executeBindings just clears the flags without touching any view.
 */
package cn.sollelin.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.BR;
import cn.sollelin.module.main.R;

public class LiveDetailActivityBindingImpl extends LiveDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slot 0 is the root and has no id entry; slots 1 to 9 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.player_view, 4);
        sViewsWithIds.put(R.id.tv_title2, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.tvLocation, 8);
        sViewsWithIds.put(R.id.webView, 9);
    }
    
    
    @NonNull
    private final ScrollView mboundView0;

    public LiveDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the root plus the nine views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (cn.sollelin.library.base.video.SimpleVideoPlayer) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (cn.sollelin.library.base.widget.CornersWebView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here; it only marks that a pass is pending.
                mDirtyFlags = 0x2L;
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
        // Returns true for viewModel, even though accepting it changes no view.
        if (BR.viewModel == variableId) {
            setViewModel((cn.sollelin.module.main.viewmodel.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.sollelin.module.main.viewmodel.LiveViewModel ViewModel) {
        // Only stores the model for getViewModel; no flag is set, no listener is notified and no
        // rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
