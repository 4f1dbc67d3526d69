/*
 * Serializable name and value pair for a header key. Gson fills it from JSON by field name, so the
 * JSON keys must be headerKeyName and headerKeyValue.
 */
package cn.sollelin.library.base.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class HeaderKeysBean implements Serializable {

    private String headerKeyName;
    private String headerKeyValue;

    public static HeaderKeysBean objectFromData(String str) {
        // A new Gson is made on each call; it returns null for an empty string and throws
        // JsonSyntaxException on malformed JSON.
        return new Gson().fromJson(str, HeaderKeysBean.class);
    }

    public String getHeaderKeyName() {
        return headerKeyName;
    }

    public void setHeaderKeyName(String headerKeyName) {
        this.headerKeyName = headerKeyName;
    }

    public String getHeaderKeyValue() {
        return headerKeyValue;
    }

    public void setHeaderKeyValue(String headerKeyValue) {
        this.headerKeyValue = headerKeyValue;
    }
}
