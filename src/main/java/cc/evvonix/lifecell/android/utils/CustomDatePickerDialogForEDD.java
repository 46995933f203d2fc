/*
 * A date picker dialog that keeps the chosen date between the moment it is constructed and 210
 * days later. Each time the picked day changes, it is compared with these bounds and pushed back
 * inside them.
 */
package cc.evvonix.lifecell.android.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import cc.evvonix.lifecellmanagerapp.R;

import java.util.Calendar;

public class CustomDatePickerDialogForEDD extends DatePickerDialog {

    /**
     * 30 weeks of 7 days each, which is 210 days.
     */
    public static final int DATE_PICKER_INTERVAL = 30*7;
    private Calendar minCalendar,maxCalendar;
    public CustomDatePickerDialogForEDD(Context context, OnDateSetListener callBack,
                                        int year, int monthOfYear, int dayOfMonth) {

        super(context, callBack, year, monthOfYear, dayOfMonth);
        setTitle(R.string.datePickerTitle);
        minCalendar = Calendar.getInstance();
        maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.DATE, (DATE_PICKER_INTERVAL));
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        Calendar newCalendar = Calendar.getInstance();
        // newCalendar keeps the current time of day, so these comparisons use full instants and
        // not just dates.
        newCalendar.set(year,month,day);

        // A day before the construction day goes back to minCalendar's date.
        if(newCalendar.before(minCalendar)){
            view.updateDate(minCalendar.get(Calendar.YEAR),
                    minCalendar.get(Calendar.MONTH),
                    minCalendar.get(Calendar.DAY_OF_MONTH)
            );
        }else if(newCalendar.after(maxCalendar)){
            // A day past the upper bound goes to one day before maxCalendar's day of month. If
            // maxCalendar falls on day 15, the picker is set to day 14 of that month.
            view.updateDate(maxCalendar.get(Calendar.YEAR),
                    maxCalendar.get(Calendar.MONTH),
                    maxCalendar.get(Calendar.DAY_OF_MONTH)-1
            );
        }
    }

}
