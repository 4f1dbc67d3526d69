/*
 * Base fragment with the same binding and view model setup as the activity base, spread over the
 * fragment lifecycle. onCreate runs initParam, onCreateView inflates the binding, and
 * onViewCreated creates the view model, binds it, then runs initData and initViewObservable. There
 * is no initUi step here.
 */
package cn.sollelin.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.sollelin.library.base.interfaces.BaseActFragmImpl;

import java.lang.reflect.ParameterizedType;

/**
 * Fragment 基类: initParam (only with arguments) in onCreate, the binding in onCreateView, then the
 * view model, initData and initViewObservable in onViewCreated.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends ViewModel> extends Fragment
        implements BaseActFragmImpl {

    protected V mBinding;
    protected VM mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments created without arguments never get initParam called.
        if (getArguments() != null) {
            initParam();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created in onViewCreated, so mViewModel is still null during onCreate and onCreateView.
        mViewModel = new ViewModelProvider(this).get(getViewModelClass());
        // mBinding from onCreateView must exist here; this order relies on onCreateView returning
        // the binding root.
        mBinding.setVariable(initVariableId(), mViewModel);
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private Class<VM> getViewModelClass() {
        // Same rule as the activity base: the class must directly extend BaseFragment with
        // concrete type arguments, and index 1 is VM.
        return (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
    }

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initVariableId();

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }
}
