// Stand-in for the PickView library's DatePickerPopWin (com.brucetoo.pickview), which no registry here serves.
// Only the members the app calls. The picking is done by Android's DatePickerDialog; the listener gets the
// year (Buddhist era, +543, unless English is set), the 1-based month, the day and "yyyy-MM-dd" of those.
package com.brucetoo.pickview.popwindow;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerPopWin {

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    private static final int BUDDHIST_ERA_OFFSET = 543;

    private final Builder builder;

    private DatePickerPopWin(Builder builder) {
        this.builder = builder;
    }

    /** Opens the picker on today's date, bounded by the builder's min and max dates. */
    public void showPopWin(Activity activity) {
        Calendar initial = Calendar.getInstance();
        if (builder.maxCalendar != null && initial.after(builder.maxCalendar)) {
            initial = (Calendar) builder.maxCalendar.clone();
        }
        if (builder.minCalendar != null && initial.before(builder.minCalendar)) {
            initial = (Calendar) builder.minCalendar.clone();
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            if (builder.listener == null) {
                return;
            }
            int shownYear = builder.englishLanguage ? year : year + BUDDHIST_ERA_OFFSET;
            int shownMonth = month + 1;
            String dateDesc = String.format(Locale.US, "%04d-%02d-%02d", shownYear, shownMonth, dayOfMonth);
            builder.listener.onDatePickCompleted(shownYear, shownMonth, dayOfMonth, dateDesc);
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (builder.minCalendar != null) {
            dialog.getDatePicker().setMinDate(builder.minCalendar.getTimeInMillis());
        }
        if (builder.maxCalendar != null) {
            dialog.getDatePicker().setMaxDate(builder.maxCalendar.getTimeInMillis());
        }
        if (builder.textConfirm != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, builder.textConfirm, dialog);
        }
        if (builder.textCancel != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, builder.textCancel, (d, which) -> d.cancel());
        }
        dialog.show();
        // Android creates the dialog's buttons only when it is shown, so the confirm colour can be
        // set only after show(); the library colours its own confirm button in the popup instead.
        if (builder.colorConfirm != null) {
            Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (confirm != null) {
                confirm.setTextColor(builder.colorConfirm);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm;
        private String textCancel;
        private Integer colorConfirm;
        private String[] months;
        private boolean englishLanguage = true;
        private Calendar minCalendar;
        private Calendar maxCalendar;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        /** Month names to show; the platform picker shows its own, so they are only kept. */
        public Builder setMonth(String[] months) {
            this.months = months;
            return this;
        }

        /** False makes the listener get Buddhist-era years. */
        public Builder setEnglishLanguage(boolean englishLanguage) {
            this.englishLanguage = englishLanguage;
            return this;
        }

        public Builder setMinCalendar(Calendar minCalendar) {
            this.minCalendar = minCalendar;
            return this;
        }

        public Builder setMaxCalendar(Calendar maxCalendar) {
            this.maxCalendar = maxCalendar;
            return this;
        }

        public DatePickerPopWin build() {
            return new DatePickerPopWin(this);
        }
    }
}
