/*
 * A date picker dialog with a fixed title that builds a window in minCalendar and maxCalendar,
 * running from the moment of construction to 31 days later. Its date-change handler builds a
 * Calendar for the picked day but does not move the picker.
 */
package cc.evvonix.lifecell.android.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import cc.evvonix.lifecellmanagerapp.R;

import java.util.Calendar;

public class CustomDatePickerDialog extends DatePickerDialog {

    public static final int  DATE_PICKER_INTERVAL = 31;
    private Calendar minCalendar,maxCalendar;
    public CustomDatePickerDialog(Context context, OnDateSetListener callBack,
                                  int year, int monthOfYear, int dayOfMonth) {

        super(context, callBack, year, monthOfYear, dayOfMonth);
        setTitle(R.string.datePickerTitle);
        minCalendar = Calendar.getInstance();
        maxCalendar = Calendar.getInstance();
        // maxCalendar lies DATE_PICKER_INTERVAL days, 31, after minCalendar, with the same time of
        // day.
        maxCalendar.add(Calendar.DATE, (DATE_PICKER_INTERVAL));
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.set(year,month,day);
    }

}
