package com.hlfta.dsjz.ui.addtype;

/**
 * An image that a new record type can take, and whether it is the chosen one.
 */
public class AddTypeItem {
    /**
     * Marks which of the offered images is chosen for the new type.
     */
    public boolean isChecked;

    public String imgName;
}
