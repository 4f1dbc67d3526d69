package cn.sollelin.library.base.interfaces;

/**
 * @description: BaseFragment 和 BaseActivity 实现的接口
 */

public interface BaseActFragmImpl {

    /**
     * Three setup hooks with no arguments; implementers choose when each runs.
     */
    void initParam();

    void initViewObservable();

    void initData();

}
