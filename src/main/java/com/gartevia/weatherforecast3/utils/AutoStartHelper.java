/*
 * Decides whether to offer the user a device maker's auto-start settings screen, and shows the
 * dialog that opens it. Lookup tries a fixed list of components in order and uses the first one
 * the package manager resolves. Two preference flags record state: one is set when the dialog is
 * shown, and one when the user presses enable. shouldShowEnableAutoStart stops returning true
 * after enable is pressed.
 */
package com.gartevia.weatherforecast3.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.devytools.live.weather.radar.R;
import com.utils.PrefsStore;

/**
 * Some makers stop apps in the background unless the user allows them to start on their own, in
 * a settings screen of the maker's. This finds that screen on the device and offers it once.
 */
public class AutoStartHelper {
    /**
     * Candidate settings screens, tried in array order; only the first one that resolves on the
     * device is used.
     */
    private static final ComponentName[] AUTO_START_SCREENS = {
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutostartManageActivity")};
    /**
     * Set when the user presses enable in the dialog.
     */
    private static final String KEY_CONFIRMED = "AUTO_START_CONFIRMED";
    /**
     * Set each time the dialog is shown, even if the user then cancels.
     */
    private static final String KEY_DIALOG_SEEN = "AUTO_START_DIALOG_SEEN";

    private static Intent findAutoStartScreen(Context context) {
        for (ComponentName screen : AUTO_START_SCREENS) {
            Intent intent = new Intent().setComponent(screen);
            // resolveActivity returns null when no installed activity matches, so the next
            // candidate is tried.
            if (context.getPackageManager().resolveActivity(intent, 0) != null) return intent;
        }
        return null;
    }

    public static boolean shouldShowEnableAutoStart(Context context) {
        // False for a null context, after enable was pressed, or when no candidate screen resolves
        // on this device.
        return context != null && !PrefsStore.get(context, KEY_CONFIRMED, false) && findAutoStartScreen(context) != null;
    }

    /**
     * After the dialog has been seen once, a warning icon stands in for it.
     */
    public static boolean shouldShowIconWarning(Context context) {
        return PrefsStore.get(context, KEY_DIALOG_SEEN, false);
    }

    public static void showAutoStartDialog(Context context, DialogInterface.OnClickListener onEnabled) {
        if (context == null) return;
        // The seen flag is saved before showing, so cancelling still counts as seen and switches
        // to the warning icon.
        PrefsStore.put(context, KEY_DIALOG_SEEN, true);
        new MaterialDialog.Builder(context)
                .content(R.string.lbl_enable_auto_start_content)
                .positiveText(R.string.lbl_enable)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog, which) -> {
                    // The screen is looked up again at tap time; NEW_TASK is added because the
                    // context need not be an activity.
                    Intent screen = findAutoStartScreen(context);
                    if (screen != null) context.startActivity(screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    // Confirmation is stored even when no screen resolves, and onEnabled is then
                    // called with BUTTON_POSITIVE.
                    PrefsStore.put(context, KEY_CONFIRMED, true);
                    onEnabled.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                })
                .show();
    }
}
