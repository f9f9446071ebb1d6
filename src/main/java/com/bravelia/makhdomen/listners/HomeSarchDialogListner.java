package com.bravelia.makhdomen.listners;

/**
 * The text searched for in HomeSearchDialog.
 */
public interface HomeSarchDialogListner {
    void onSerchClick(String placeName);
}
