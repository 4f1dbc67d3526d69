/*
 * Carries one world entry from the API: id, level, title, cover, intro, location and url. It has
 * only getters and no constructor with arguments, so the shown code never writes its fields;
 * WorldSubViewModel receives filled lists from MainApi responses and binds each entry to a row.
 */
package cn.sollelin.module.main.entity;

import java.io.Serializable;

public class WorldListData implements Serializable {

    private int id;
    private int level;
    private String title;
    private String cover;
    private String intro;
    private String location;
    private String url;

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public String getLocation() {
        return location;
    }

    public String getUrl() {
        return url;
    }
}
