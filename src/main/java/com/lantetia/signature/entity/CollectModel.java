/*
 * Filled by PreferencesUtils.getCollect from stored JSON; nameList stays null when the JSON lacks
 * that field.
 */
package com.lantetia.signature.entity;

import java.util.List;

/**
 * A stored collection of rows.
 */
public class CollectModel {
    private List<NameModel> nameList;

    public List<NameModel> getNameList() {
        return nameList;
    }

    public static class NameModel extends com.lantetia.signature.NameModel {
    }
}
