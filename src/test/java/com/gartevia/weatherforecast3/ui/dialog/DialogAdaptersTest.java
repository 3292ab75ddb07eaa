/*
 * Checks the two list adapters used inside dialogs by binding each to a real RecyclerView in a
 * bare activity, clicking rows, and inspecting the callbacks, the dialog state and the radio
 * buttons. show and layout force a pass at a fixed 480 by 800 size so that view holders exist for
 * findViewHolderForAdapterPosition, and checked reads the radio button of one row.
 */
package com.gartevia.weatherforecast3.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.devytools.live.weather.radar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogAdaptersTest {
    /**
     * A field initializer, so JUnit's new instance per test gives each test its own freshly
     * created activity.
     */
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        layout(recyclerView);
        return recyclerView;
    }

    private static void layout(RecyclerView recyclerView) {
        // Runs pending main-looper work first, then measures and lays out explicitly so rows are
        // bound at once; without this the holder lookups would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
    }

    private static boolean checked(RecyclerView recyclerView, int position) {
        // The row must already be laid out, or the holder lookup yields null and this fails.
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((RadioButton) row.findViewById(R.id.radio_button)).isChecked();
    }

    @Test
    public void addressRowHandsNameToCallbackAndDismisses() {
        List<Object> chosen = new ArrayList<>();
        ItemAddressAdapter adapter = new ItemAddressAdapter(activity, Arrays.asList("Hanoi", "Paris"),
                (dialog, view, position, text) -> chosen.addAll(Arrays.asList(dialog, position, text)));
        MaterialDialog dialog = new MaterialDialog.Builder(activity).content("address").build();
        dialog.show();
        adapter.setDialog(dialog);
        // Position 1 is the second name, Paris; the click must pass the dialog, the position and
        // the text to the callback and then dismiss the dialog.
        View row = show(adapter).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Paris", ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
        row.performClick();
        assertEquals(Arrays.asList(dialog, 1, "Paris"), chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void radioRowsMoveSelectionWithoutDialog() {
        // The selection starts at 1 and no callback is given, so a click can only move the
        // selection.
        RadioSelectAdapter adapter = new RadioSelectAdapter(activity, Arrays.asList("a", "b", "c"), 1, null);
        RecyclerView recyclerView = show(adapter);
        assertTrue(checked(recyclerView, 1));
        assertFalse(checked(recyclerView, 0) || checked(recyclerView, 2));
        List<Integer> refreshed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                refreshed.add(positionStart);
            }
        });
        recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, adapter.getSelectedPosition());
        // A move notifies the old row first and then the new one: positions 1 then 2.
        assertEquals(Arrays.asList(1, 2), refreshed);
        // Lays out again so the changed rows rebind and their radio buttons reflect the new
        // selection.
        layout(recyclerView);
        assertTrue(checked(recyclerView, 2));
        assertFalse(checked(recyclerView, 1));
    }

    @Test
    public void radioRowWithDialogHandsChoiceToCallbackAndDismisses() {
        Object[] chosen = new Object[4];
        RadioSelectAdapter adapter = new RadioSelectAdapter(activity, Arrays.asList("dd/MM", "MM/dd"), 0,
                (dialog, view, position, text) -> {
                    chosen[0] = dialog;
                    chosen[1] = view;
                    chosen[2] = position;
                    chosen[3] = text;
                    return true;
                });
        MaterialDialog dialog = new MaterialDialog.Builder(activity).content("format").build();
        dialog.show();
        adapter.setDialog(dialog);
        RecyclerView recyclerView = show(adapter);
        View row = recyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.performClick();
        assertSame(dialog, chosen[0]);
        assertSame(row, chosen[1]);
        assertEquals(1, chosen[2]);
        assertEquals("MM/dd", chosen[3]);
        assertFalse(dialog.isShowing());
        // With a callback and a dialog the click is handed over, and the stored selection stays at
        // 0.
        assertEquals(0, adapter.getSelectedPosition());
    }
}
