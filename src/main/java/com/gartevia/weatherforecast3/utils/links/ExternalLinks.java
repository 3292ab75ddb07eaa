/*
 * Builds and starts the intents behind the app's share, more-apps, full-version and report-problem
 * actions, each from string resources on the given Context. The two store links fill the same
 * store_page_url format with a package name. Share and report go through a chooser, while the
 * other two open their URL directly with ACTION_VIEW.
 */
package com.gartevia.weatherforecast3.utils.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.devytools.live.weather.radar.R;

public class ExternalLinks {
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The store page format takes a package name as its argument, here this app's own;
        // openFullVersion fills it with the full-version package instead.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.store_page_url, context.getPackageName()));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.lbl_share)));
    }

    public static void openMoreApps(Context context) {
        openUrl(context, context.getString(R.string.more_apps_url));
    }

    public static void openFullVersion(Context context) {
        openUrl(context, context.getString(R.string.store_page_url, context.getString(R.string.full_version_package)));
    }

    public static void reportProblem(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.lbl_report_problem) + " - " + context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.lbl_report_problem)));
    }

    private static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
