/*
 * Shows a 24-hour time picker preset to the hour and minute passed to newInstance. On Save it
 * hands the picked time to the listener set with setmPositiveButtonListener and then dismisses;
 * Cancel only dismisses.
 */
package com.example.alexl.dvceicd.diyview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.interfacee.PositiveButtonListener;

import java.util.Date;

public class TimeDialog extends DialogFragment implements View.OnClickListener{

    private View mView;
    private PositiveButtonListener mPositiveButtonListener;
    private Button PositiveButton;
    private Button NegativeButton;
    private TimePicker timePicker;

    public TimeDialog() {
    }

    /**
     * Stores hour and min in the fragment arguments, which onCreateView reads back. A dialog made
     * through the no-argument constructor would have null arguments there.
     */
    public static TimeDialog newInstance(int hour, int min) {
        Bundle args = new Bundle();
        args.putInt("hour", hour);
        args.putInt("min", min);
        TimeDialog fragment = new TimeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater , ViewGroup container, Bundle savedInstanceState){
        mView = inflater.inflate(R.layout.m_timepickerdialog, container);
        int mHour = getArguments().getInt("hour");
        int mMin = getArguments().getInt("min");
        timePicker = mView.findViewById(R.id.time1);
        PositiveButton = mView.findViewById(R.id.save);
        NegativeButton = mView.findViewById(R.id.canel);
        timePicker.setHour(mHour);
        timePicker.setMinute(mMin);
        timePicker.setIs24HourView(true);
        PositiveButton.setOnClickListener(this::onClick);
        NegativeButton.setOnClickListener(this::onClick);


        return mView;
    }

    public PositiveButtonListener getmPositiveButtonListener() {
        return mPositiveButtonListener;
    }

    public void setmPositiveButtonListener(PositiveButtonListener positiveButtonListener) {
        mPositiveButtonListener = positiveButtonListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.canel:{
                dismiss();
                break;
            }
            case R.id.save:{
                // The Date starts at the current moment and only the hours and minutes are
                // replaced, so the day, seconds and milliseconds come from now. Example: tapping
                // Save at 10:15:42 with 08:30 picked gives today at 08:30:42.
                Date date = new Date();
                date.setHours(timePicker.getHour());
                date.setMinutes(timePicker.getMinute());
                // The listener is called without a null check, so it must be set before Save is
                // tapped.
                mPositiveButtonListener.onDataItemClick( date);
                dismiss();
                break;
            }

        }
    }
}
