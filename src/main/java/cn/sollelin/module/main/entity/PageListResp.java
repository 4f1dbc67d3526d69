/*
 * Generic wrapper whose data list holds the items of type T; getData returns null if data was
 * never set.
 */
package cn.sollelin.module.main.entity;

import java.util.List;

public class PageListResp<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
