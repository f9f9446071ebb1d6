package com.bravelia.makhdomen.utils;

import android.widget.EditText;

/**
 * Marks a field that fails a check with its message and moves the focus to it.
 */
public class ValidationUtils {

    public static void emptyValidation(EditText field, String message) {
        field.setError(message);
        field.requestFocus();
    }

    public static void checkMatch(EditText password, EditText confirm, String message) {
        emptyValidation(confirm, message);
    }
}
