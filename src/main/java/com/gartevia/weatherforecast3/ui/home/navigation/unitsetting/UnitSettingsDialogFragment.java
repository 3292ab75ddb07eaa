/*
 * Shows three single-choice lists in a dialog, one each for temperature unit, clock format and
 * date format, each preselected from AppPreferences. The position of each list's selection is the
 * value: index 1 means Fahrenheit or the 12-hour clock, and the date index picks an entry of
 * DATE_FORMATS. Done writes all three settings, refreshes the main screen when the host activity
 * is MainScreen, and closes the dialog. The three adapters are created in onCreateView and read in
 * save, so save relies on the view having been created.
 */
package com.gartevia.weatherforecast3.ui.home.navigation.unitsetting;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.ui.dialog.RadioSelectAdapter;
import com.gartevia.weatherforecast3.ui.home.main.MainScreen;

import java.util.Arrays;
import java.util.List;

/**
 * Temperature unit, 12 or 24 hour clock and date format; Done stores them and refreshes the main
 * screen.
 */
public class UnitSettingsDialogFragment extends DialogFragment {
    /**
     * The order of this list is the order of the rows, and a selected row's position indexes back
     * into it. The first entry is also the fallback passed to getDateFormat.
     */
    private static final List<String> DATE_FORMATS = Arrays.asList("MM/dd/yyyy", "dd/MM/yyyy", "yyyy-MM-dd");
    private RadioSelectAdapter temperatureAdapter;
    private RadioSelectAdapter timeAdapter;
    private RadioSelectAdapter dateAdapter;

    public static UnitSettingsDialogFragment newInstance() {
        return new UnitSettingsDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_unit_settings, container, false);
        AppPreferences preferences = AppPreferences.getInstance();
        // The list order must match the checks in save: Celsius at 0 and Fahrenheit at 1, so a
        // stored Fahrenheit setting preselects row 1.
        temperatureAdapter = showChoices(view, R.id.rv_temperature_unit,
                Arrays.asList(getString(R.string.unit_celsius), getString(R.string.unit_fahrenheit)), preferences.isFahrenheit() ? 1 : 0);
        timeAdapter = showChoices(view, R.id.rv_time_format,
                Arrays.asList(getString(R.string.lbl_24_hour), getString(R.string.lbl_12_hour)), preferences.isTwelveHourFormat() ? 1 : 0);
        // A stored format that is not in DATE_FORMATS gives an indexOf of -1, and that value is
        // passed on as the selection.
        dateAdapter = showChoices(view, R.id.rv_date_format, DATE_FORMATS, DATE_FORMATS.indexOf(preferences.getDateFormat(DATE_FORMATS.get(0))));
        view.findViewById(R.id.btn_done).setOnClickListener(v -> save());
        return view;
    }

    private RadioSelectAdapter showChoices(View view, int listId, List<String> choices, int selected) {
        RecyclerView recyclerView = view.findViewById(listId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RadioSelectAdapter adapter = new RadioSelectAdapter(getContext(), choices, selected, null);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void save() {
        AppPreferences preferences = AppPreferences.getInstance();
        // Only position 1 counts as true; any other position, including -1, stores Celsius, and
        // the same holds for the 24-hour clock below.
        preferences.setFahrenheit(temperatureAdapter.getSelectedPosition() == 1);
        preferences.setTwelveHourFormat(timeAdapter.getSelectedPosition() == 1);
        // A negative position, as after a stored format that is not in the list, leaves the stored
        // date format untouched.
        if (dateAdapter.getSelectedPosition() >= 0) preferences.setDateFormat(DATE_FORMATS.get(dateAdapter.getSelectedPosition()));
        // Any other host activity gets the saved preferences without a refresh.
        if (getActivity() instanceof MainScreen) ((MainScreen) getActivity()).refresh();
        dismiss();
    }
}
