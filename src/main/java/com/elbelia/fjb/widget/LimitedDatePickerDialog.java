/*
 * Date picker dialog in the light Holo theme that opens at a given Calendar's day; Date values can
 * later move the selection or set the picker's lower and upper bounds.
 */
package com.elbelia.fjb.widget;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class LimitedDatePickerDialog extends DatePickerDialog {

    public LimitedDatePickerDialog(Context context, OnDateSetListener listener, Calendar calendar) {
        // Calendar months are zero-based, the same as DatePickerDialog expects, so the month
        // passes through with no offset.
        super(context, THEME_HOLO_LIGHT, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
    }

    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setMaxDate2(Date date) {
        getDatePicker().setMaxDate(date.getTime());
    }

    public void setMinDate2(Date date) {
        getDatePicker().setMinDate(date.getTime());
    }
}
