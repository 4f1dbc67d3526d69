/*
 * Base activity that inflates its layout through data binding and creates a view model whose class
 * it reads from its own generic type arguments. It binds that model into the layout before the
 * subclass hooks run, so initUi, initData and initViewObservable can already use both mBinding and
 * mViewModel. Subclasses supply the layout resource and the binding variable id.
 */
package cn.sollelin.library.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.sollelin.library.base.interfaces.BaseActFragmImpl;

import java.lang.reflect.ParameterizedType;

/**
 * Activity 基类: initParam, binding, view model, initUi, initData, initViewObservable in this order.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity
        implements BaseActFragmImpl {

    protected V mBinding;
    protected VM mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        mBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // A provider scoped to the activity returns the same instance after a configuration
        // change, so a recreated screen gets its kept model back.
        mViewModel = new ViewModelProvider(this).get(getViewModelClass());
        // Needs both the binding and the model, so it must stay after the two lines above.
        mBinding.setVariable(initVariableId(), mViewModel);
        initUi();
        initData();
        initViewObservable();
    }

    /**
     * The view model class is the second type argument of the screen's superclass.
     */
    @SuppressWarnings("unchecked")
    private Class<VM> getViewModelClass() {
        // Index 1 is VM. The cast to ParameterizedType holds only when the runtime class directly
        // extends BaseActivity with concrete type arguments, as in a class declared "X extends
        // BaseActivity<SomeBinding, SomeViewModel>".
        return (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    @Override
    public void initParam() {
    }

    public void initUi() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }
}
