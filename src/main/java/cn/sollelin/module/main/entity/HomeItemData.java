/*
 * Read-only record for one home entry: it has getters and no setters, so its fields are filled
 * from outside. getLookNumStr turns the view count into display text.
 */
package cn.sollelin.module.main.entity;

import java.util.List;

public class HomeItemData {

    private String title;
    private String location;
    private int lookNum;
    private String userNickname;
    private String userAvatar;
    private List<String> covers;
    private String panoType;
    private String lo;
    private String la;

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Appends the suffix to the raw count; for example, 12 gives "12人看过" and 0 gives "0人看过".
     */
    public String getLookNumStr() {
        return lookNum + "人看过";
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public List<String> getCovers() {
        return covers;
    }

    public String getPanoType() {
        return panoType;
    }

    public String getLo() {
        return lo;
    }

    public String getLa() {
        return la;
    }
}
