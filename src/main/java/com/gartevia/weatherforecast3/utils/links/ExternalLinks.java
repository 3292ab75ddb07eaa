package com.gartevia.weatherforecast3.utils.links;

import android.content.Context;
import android.content.Intent;

import com.devytools.live.weather.radar.R;

public class ExternalLinks {
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.store_page_url, context.getPackageName()));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.lbl_share)));
    }
}
