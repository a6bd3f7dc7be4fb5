/*
 * Plain bean with a getter and setter for each field. id is kept as a double, and the collected
 * flag is kept as a String rather than a boolean or int.
 */
package com.lantetia.signature.entity;

/**
 * One item row: id, text and its COLLECT flag ("1" collected).
 */
public class NameDetailModel {
    private double id;
    private String name;
    private String collect;

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
