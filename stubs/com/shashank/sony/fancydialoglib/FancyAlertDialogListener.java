package com.shashank.sony.fancydialoglib;

/**
 * Stand-in for the fancydialoglib library (not served by Maven Central): a button of FancyAlertDialog.
 */
public interface FancyAlertDialogListener {
    void OnClick();
}
