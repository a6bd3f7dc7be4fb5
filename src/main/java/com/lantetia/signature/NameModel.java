/*
 * Plain holder for a name record: an ID, the name text and a collect flag, all kept as strings
 * with getters and setters that do no validation.
 */
package com.lantetia.signature;

/**
 * 名字类
 */
public class NameModel {

    private String ID;// 主键

    private String NAME;// 名字

    private String COLLECT;// 是否收藏

    public String getCOLLECT() {
        return COLLECT;
    }

    public void setCOLLECT(String COLLECT) {
        this.COLLECT = COLLECT;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

}
