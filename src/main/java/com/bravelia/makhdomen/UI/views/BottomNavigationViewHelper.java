/*
 * Static helpers for a bottom navigation bar. One turns off the bar's shifting animation by
 * writing a private support-library field through reflection and then resetting every item. The
 * other hides the bar while the soft keyboard is open and shows it again when the keyboard closes.
 */
package com.bravelia.makhdomen.UI.views;

import android.app.Activity;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class BottomNavigationViewHelper {
    /**
     * Methode disable shiftMode of Bottom Navigation View
     */
    public static void disableShiftMode(BottomNavigationView view) {
        // This assumes the first child of the bar is its menu view; the cast fails with an
        // exception if the layout differs.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            // The field is looked up by its private name, so a support-library build without it
            // ends in the NoSuchFieldException branch below.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Access is switched back off once the value is written, so only this one write goes
            // through the reflection bypass.
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedAPI
                item.setShiftingMode(false);
                // set once again checked value, so view will be updated
                //noinspection RestrictedAPI
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            // On either failure the error is only logged; the bar keeps its default shifting
            // behaviour and nothing is thrown to the caller.
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }

    /**
     * Method hide view on keyboard open and show it on keyboard close
     */
    public static void hideOnKeyboard(BottomNavigationView view, Activity activity) {

        // Every call registers another listener on the activity; the captured view is toggled
        // between GONE and VISIBLE on each keyboard change.
        KeyboardVisibilityEvent.setEventListener(activity, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen)
                    view.setVisibility(View.GONE);
                else
                    view.setVisibility(View.VISIBLE);
            }
        });
    }


}
