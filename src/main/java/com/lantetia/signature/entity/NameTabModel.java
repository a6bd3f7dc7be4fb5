package com.lantetia.signature.entity;

/**
 * A category tab: the header row's id and name, and select 1 when it is the chosen tab.
 */
public class NameTabModel {
    private double id;
    private String name;
    private int select;

    public NameTabModel() {
    }

    public NameTabModel(int select, String name) {
        this.select = select;
        this.name = name;
    }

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

    public int getSelect() {
        return select;
    }

    public int isSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
