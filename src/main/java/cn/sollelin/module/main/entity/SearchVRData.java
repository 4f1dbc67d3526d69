/*
 * Wraps one search response: its data list holds the matching world entries.
 */
package cn.sollelin.module.main.entity;

import java.util.List;

public class SearchVRData {

    private List<WorldListData> data;

    public List<WorldListData> getData() {
        return data;
    }
}
