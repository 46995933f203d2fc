/*
 * A time picker dialog that snaps the minute to the 30-minute marks each time the user changes it.
 * It sets its title as the time changes and writes the rounded minute back to the picker.
 * mIgnoreEvent blocks the change event fired by that write from being handled again.
 */
package cc.evvonix.lifecell.android.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import cc.evvonix.lifecellmanagerapp.R;

public class CustomTimePickerDialog extends TimePickerDialog {

    public static final int TIME_PICKER_INTERVAL=30;
    private boolean mIgnoreEvent=false;

    public CustomTimePickerDialog(Context context , OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HrView){
        super(context, callBack, hourOfDay, minute, is24HrView);
    }


    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        super.onTimeChanged(view, hourOfDay, minute);
        setTitle(R.string.timePickerTitle);
        // setCurrentMinute below fires onTimeChanged again, and this flag stops that inner call
        // from rounding a second time.
        if(mIgnoreEvent)
            return;
        minute=getRoundedMinute(minute);
        mIgnoreEvent=true;
        view.setCurrentMinute(minute);
        mIgnoreEvent=false;
    }

    /**
     * A minute one past a mark steps up to the next mark, and other minutes fall back to the mark
     * below. 1 gives 30 and 31 gives 60, which wraps to 0. 29 gives 0 and 59 gives 30.
     */
    public static int getRoundedMinute(int minute){
         if(minute % TIME_PICKER_INTERVAL != 0){
            int minuteFloor = minute-(minute % TIME_PICKER_INTERVAL);
            minute = minuteFloor + (minute == minuteFloor+1 ? TIME_PICKER_INTERVAL : 0);
            if(minute == 60)
                minute = 0;
        }
        return minute;
    }
}
