/*
 * One step of the widget guide: its text and its image resource id. It implements Parcelable so it
 * can pass through a Bundle or Intent.
 */
package com.gartevia.weatherforecast3.ui.widget_guide;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of the widget guide: its text and its picture.
 */
public class WidgetGuide implements Parcelable {
    public String description;
    public int imageResId;

    public WidgetGuide(String description, int imageResId) {
        this.description = description;
        this.imageResId = imageResId;
    }

    /**
     * Fields are read in the same order writeToParcel writes them: text first, then image id.
     */
    protected WidgetGuide(Parcel in) {
        description = in.readString();
        imageResId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeInt(imageResId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static field to rebuild objects from a Parcel.
     */
    public static final Creator<WidgetGuide> CREATOR = new Creator<WidgetGuide>() {
        @Override
        public WidgetGuide createFromParcel(Parcel in) {
            return new WidgetGuide(in);
        }

        @Override
        public WidgetGuide[] newArray(int size) {
            return new WidgetGuide[size];
        }
    };
}
