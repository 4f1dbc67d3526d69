/*
 * Image callback in which only onImageClick is required; delete and add clicks do nothing by
 * default.
 */
package cn.sollelin.library.base.interfaces;

/**
 * @name: ImageClickListener
 */

public interface ImageClickListener {

    void onImageClick(String imageUrl);

    default void onDeleteClick(String imageUrl) {
    }

    default void onAddClick() {
    }

}
