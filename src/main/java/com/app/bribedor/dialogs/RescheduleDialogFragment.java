/*
 * Dialog fragment for picking a new date and time. The starting DateTime comes from the arguments
 * or the current time. Taps on the date and time rows open the platform pickers, each pick
 * rewrites selectedDate and its label, and OK passes the final value to the Callback. selectedDate
 * is the only state shared between the pickers and the OK button. The labels tvDate and tvTime are
 * bound in getRescheduleView before any click can reach onClick.
 */
package com.app.bribedor.dialogs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.bribedor.R;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RescheduleDialogFragment extends DialogFragment implements
        View.OnClickListener {

    public interface Callback {
        void onDateSelected(DateTime newDate);
    }

    private static final String ARG_DATE = "arg_date";

    private DateTime selectedDate;
    private Callback callback;

    private TextView tvDate;
    private TextView tvTime;

    /**
     * Formats the date row as day, full month name and four-digit year, and the time row as a
     * 12-hour clock with an AM/PM marker, for example 02:30 PM.
     */
    private DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd MMMM yyyy");
    private DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("hh:mm aaa");

    public static RescheduleDialogFragment newInstance(DateTime date) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATE, date);
        RescheduleDialogFragment fragment = new RescheduleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            selectedDate = (DateTime) getArguments().getSerializable(ARG_DATE);
        }

        // Covers both missing arguments and a null date passed to newInstance.
        if (selectedDate == null) {
            selectedDate = DateTime.now();
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        alertDialogBuilder
                .setTitle(R.string.reschedule)
                .setView(getRescheduleView())
                .setPositiveButton(R.string.btn_label_ok,
                        (dialog, id) -> {
                            // Sends the value as adjusted by the pickers. With no callback set, OK
                            // just closes the dialog, and Cancel needs no action because the
                            // AlertDialog dismisses itself after either button.
                            if (callback != null) {
                                callback.onDateSelected(selectedDate);
                            }
                        })
                .setNegativeButton(R.string.cancel, (dialog, id) -> {

                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        return alertDialog;

    }

    private View getRescheduleView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.reschedule_view, null);

        contentView.findViewById(R.id.layoutDate).setOnClickListener(this);
        contentView.findViewById(R.id.layoutTime).setOnClickListener(this);

        tvDate   = (TextView) contentView.findViewById(R.id.tvDate);
        tvTime = (TextView) contentView.findViewById(R.id.tvTime);

        tvDate.setText(dateFormatter.print(selectedDate));
        tvTime.setText(timeFormatter.print(selectedDate));

        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutDate:
                // DatePickerDialog counts months from zero while Joda counts from one, so March
                // (3) opens the picker at 2, and a picked 2 is stored back as 3.
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(getActivity(),
                                (datePicker, year, month, dayOfMonth) -> {
                                    // Month is set before day so an invalid day never meets the
                                    // old month. With a February value, picking day 31 of March
                                    // first moves to March and then sets 31. The reverse order
                                    // would throw on day 31 of February.
                                    selectedDate = selectedDate.withYear(year)
                                            .withMonthOfYear(month+1)
                                            .withDayOfMonth(dayOfMonth);
                                    tvDate.setText(dateFormatter.print(selectedDate));
                                },
                                selectedDate.getYear(),
                                selectedDate.getMonthOfYear()-1,
                                selectedDate.getDayOfMonth());

                datePickerDialog.show();
                break;
            case R.id.layoutTime:
                // The false argument gives the picker a 12-hour view, matching timeFormatter.
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                        (timePicker, hourOfDay, minute) -> {
                            selectedDate = selectedDate
                                    .withHourOfDay(hourOfDay)
                                    .withMinuteOfHour(minute);
                            tvTime.setText(timeFormatter.print(selectedDate));
                        },
                        selectedDate.getHourOfDay(),
                        selectedDate.getMinuteOfHour(), false);

                timePickerDialog.show();
                break;
        }
    }
}
