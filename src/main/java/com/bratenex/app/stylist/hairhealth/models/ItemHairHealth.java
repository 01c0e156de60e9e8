/*
 * Plain holder for one selectable hair health choice within a category, with no checks on its
 * values.
 */
package com.bratenex.app.stylist.hairhealth.models;

/**
 * This class is used as a model for hair health item
 */

public class ItemHairHealth {

    public int idItem;
    public String categoryName;
    public String itemName;
    /**
     * Only stored here; this class does not enforce single selection itself.
     */
    public boolean singleItemOnly;
    public boolean itemIsSelected;

    public ItemHairHealth(int idItem, String categoryName, String itemName, boolean singleItemOnly, boolean itemIsSelected) {
        this.categoryName = categoryName;
        this.itemName = itemName;
        this.singleItemOnly = singleItemOnly;
        this.itemIsSelected = itemIsSelected;
        this.idItem = idItem;
    }
}
