/*
 * Forwards every argument to the FancyAlertDialog constructor and shows the dialog at once. The
 * dialog is built on activity, which must be running; the colours go to the library as strings.
 */
package com.bravelia.makhdomen.utils;

import android.app.Activity;
import android.content.Context;

import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * Shows a FancyAlertDialog: a coloured title, an icon, the message and two coloured buttons.
 */
public class DialogUtil {

    public static void showFancyDialog(Context context, Activity activity, String title, String titleColor, String message,
                                       String negativeText, String negativeColor, String positiveText, String positiveColor,
                                       boolean cancelable, int icon, FancyAlertDialogListener onPositive,
                                       FancyAlertDialogListener onNegative) {
        // No reference is kept, so nothing here can dismiss the dialog later.
        new FancyAlertDialog(activity, title, titleColor, message, negativeText, negativeColor, positiveText,
                positiveColor, cancelable, icon, onPositive, onNegative).show();
    }
}
