/*
 * Describes a world menu entry (id, level, country, title) that Android can pass between
 * components as a Parcelable. writeToParcel writes the four fields, the Parcel constructor reads
 * them back, and CREATOR uses that constructor to rebuild single instances and sizes arrays for
 * them. id has no setter, so it stays 0 unless the object was read from a parcel.
 */
package cn.sollelin.module.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorldMenu implements Parcelable {

    private int id;
    private int level;
    private int country;
    private String title;

    public WorldMenu() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, ints id, level and country and then the
     * string title; reordering one side only silently swaps values between fields.
     */
    protected WorldMenu(Parcel in) {
        id = in.readInt();
        level = in.readInt();
        country = in.readInt();
        title = in.readString();
    }

    public static final Creator<WorldMenu> CREATOR = new Creator<WorldMenu>() {
        @Override
        public WorldMenu createFromParcel(Parcel in) {
            return new WorldMenu(in);
        }

        @Override
        public WorldMenu[] newArray(int size) {
            return new WorldMenu[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(level);
        dest.writeInt(country);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
