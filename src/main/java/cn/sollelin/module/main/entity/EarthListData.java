/*
 * Carries a title, a list of cover strings, lo and la text and a hasPano flag. Only title and
 * covers can be read, and hasPano can only be written.
 */
package cn.sollelin.module.main.entity;

import java.util.List;

public class EarthListData {

    private String title;
    private List<String> covers;
    private String lo;
    private String la;
    private boolean hasPano;

    public String getTitle() {
        return title;
    }

    public List<String> getCovers() {
        return covers;
    }

    public void setHasPano(boolean hasPano) {
        this.hasPano = hasPano;
    }
}
