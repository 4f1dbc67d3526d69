/*
 * Serializable search result whose name, address and panoId can be read. lo, la and hasPano have
 * setters but no getters here, so they are filled in after the rest of the object.
 */
package cn.sollelin.module.main.entity;

import java.io.Serializable;

public class SearchAddress implements Serializable {

    private String name;
    private String address;
    private String panoId;
    private String lo;
    private String la;
    private boolean hasPano;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPanoId() {
        return panoId;
    }

    public void setLo(String lo) {
        this.lo = lo;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public void setHasPano(boolean hasPano) {
        this.hasPano = hasPano;
    }
}
