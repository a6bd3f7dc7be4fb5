package com.lantetia.signature.entity;

/**
 * An avatar category tab: select 1 when chosen, its title and the HeadImgRes type.
 */
public class TalkTABModel {
    private int select;
    private final String title;
    private final int type;

    public TalkTABModel(int select, String title, int type) {
        this.select = select;
        this.title = title;
        this.type = type;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
