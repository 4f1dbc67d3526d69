/*
 * Serializable bean for a VIP plan holding an id, name, list price, selling price and a hot
 * figure, with getters that format display text.
 */
package cn.sollelin.module.main.entity;

import java.io.Serializable;

public class VipProduct implements Serializable {

    private int id;
    private String name;
    private int fixPrice;
    private String sellPrice;
    private int hot;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getHotStr() {
        // Appends the hot figure to fixed text, so hot 35 gives "35%用户的选择".
        return hot + "%用户的选择";
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFixPrice() {
        return fixPrice;
    }

    public String getFixPriceStr() {
        // Puts the currency sign in front, so a fixPrice of 199 gives "￥199".
        return "￥" + fixPrice;
    }

    public void setFixPrice(int fixPrice) {
        this.fixPrice = fixPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getSellPriceStr() {
        // Concatenating with "" turns a null sellPrice into the text "null"; any other value comes
        // back unchanged.
        return "" + sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }
}
