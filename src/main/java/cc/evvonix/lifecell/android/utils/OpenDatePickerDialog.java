/*
 * A date picker dialog that keeps the chosen date within 31 days either side of the moment it is
 * constructed. Each date change is checked against minCalendar and maxCalendar, and a day outside
 * that window is moved back to the nearest edge.
 */
package cc.evvonix.lifecell.android.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import cc.evvonix.lifecellmanagerapp.R;

import java.util.Calendar;

public class OpenDatePickerDialog extends DatePickerDialog {

    public static final int DATE_PICKER_INTERVAL = 31;
    private Calendar minCalendar, maxCalendar;

    public OpenDatePickerDialog(Context context, OnDateSetListener callBack,
                                int year, int monthOfYear, int dayOfMonth) {

        super(context, callBack, year, monthOfYear, dayOfMonth);
        setTitle(R.string.datePickerTitle);
        minCalendar = Calendar.getInstance();
        // Both bounds come from the same construction instant, so the window is 62 days wide and
        // keeps that time of day.
        minCalendar.add(Calendar.DATE, -DATE_PICKER_INTERVAL);
        maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.DATE, (DATE_PICKER_INTERVAL));
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.set(year, month, day);

        // newCalendar carries the current time of day, so a day on the lower edge compares against
        // minCalendar's full instant.
        if (newCalendar.before(minCalendar)) {
            view.updateDate(minCalendar.get(Calendar.YEAR),
                    minCalendar.get(Calendar.MONTH),
                    minCalendar.get(Calendar.DAY_OF_MONTH)
            );
        } else if (newCalendar.after(maxCalendar)) {
            // Past the upper bound, the picker goes to one day before maxCalendar's day of month.
            // For example, if maxCalendar falls on day 20, the picker is set to day 19.
            view.updateDate(maxCalendar.get(Calendar.YEAR),
                    maxCalendar.get(Calendar.MONTH),
                    maxCalendar.get(Calendar.DAY_OF_MONTH) - 1
            );
        }
    }

}
