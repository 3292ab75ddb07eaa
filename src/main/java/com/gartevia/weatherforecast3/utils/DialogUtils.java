package com.gartevia.weatherforecast3.utils;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogUtils {
    /**
     * The app's dialogs close on a tap outside them.
     */
    public static MaterialDialog prepareDialog(MaterialDialog dialog) {
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
