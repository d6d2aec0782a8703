package com.pelmeno.habronretail.db.models;

/**
 * One menu tile: its title and the drawable shown with it.
 */
public class ImageTextMenuModel {

    private String itemName;
    private int image;

    public ImageTextMenuModel(String itemName, int image) {
        this.itemName = itemName;
        this.image = image;
    }

    public String getItemName() {
        return itemName;
    }

    public int getImage() {
        return image;
    }
}
