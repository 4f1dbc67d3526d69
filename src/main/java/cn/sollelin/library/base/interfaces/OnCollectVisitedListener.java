package cn.sollelin.library.base.interfaces;

/**
 * @name: OnCollectVisitedListener
 * @description: 我的收藏、我的访问 房源列表 item 处理接口
 */

public interface OnCollectVisitedListener<T> {

    /**
     * Gets the long-pressed item; showEmpty gets no data.
     */
    void showLongClickNotice(T t);

    void showEmpty();

}
