/*
 * Serializable, read-only record of a live room holding a name, description, position text, play
 * URL, and lo and la strings. Serializable lets Java serialization copy it, for example into an
 * Intent extra.
 */
package cn.sollelin.module.main.entity;

import java.io.Serializable;

public class LiveItemData implements Serializable {

    private String roomName;
    private String roomDesc;
    private String roomPosition;
    private String playUrl;
    private String lo;
    private String la;

    public String getRoomName() {
        return roomName;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getRoomPosition() {
        return roomPosition;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getLo() {
        return lo;
    }

    public String getLa() {
        return la;
    }
}
