/*
 * Shows a dialog with seven day rows, Monday through Sunday. Tapping a row flips its check box,
 * Cancel closes the dialog, and Save reports the choice. Save will not close while no day is
 * checked; it shows a toast instead. Otherwise ChooseCustomWeek joins the checked rows' left-hand
 * labels and rebuilds the list of day numbers. Both go to the listener set through
 * setmDialog_week_Custom, and then the dialog dismisses itself. The listener has to be set before
 * Save is tapped, because onClick calls it without a null check.
 */
package com.example.alexl.dvceicd.diyview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.allen.library.SuperTextView;
import com.bravin.btoast.BToast;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.interfacee.Dialog_Week_PositiveButtonListener;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Week_Custom extends DialogFragment implements View.OnClickListener {
    private View mView;
    /**
     * There is one row per weekday. Each is bound in onCreateView, toggled through its own check
     * state, and read again on Save through its CheckBox.
     */
    SuperTextView mCheckBoxMonday;
    SuperTextView mCheckBoxTuesday;
    SuperTextView mCheckBoxWednesday;
    SuperTextView mCheckBoxThursday;
    SuperTextView mCheckBoxFriday;
    SuperTextView mCheckBoxSaturday;
    SuperTextView mCheckBoxSunday;
    /**
     * Receives the joined label string and the day list on Save. It is assigned only through
     * setmDialog_week_Custom.
     */
    Dialog_Week_PositiveButtonListener mDialog_week_Custom;
    Button CustomCancel;
    Button CustomSave;
    /**
     * Holds the day numbers of the last accepted Save. Every ChooseCustomWeek call replaces it
     * with a new list, so it stays null until Save has gone through once.
     */
    List<Integer> mWeekList;


    public Dialog_Week_Custom() {
    }

    public static Dialog_Week_Custom newInstance(String week) {
        Bundle args = new Bundle();
        args.putString("type" , week);
        Dialog_Week_Custom fragment = new Dialog_Week_Custom();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Inflates the week layout, binds the seven rows and the two buttons, and routes all nine
     * clicks to onClick, which tells them apart by view id. The fields stay null until this runs,
     * so onClick and ChooseCustomWeek depend on it having run first.
     */
    public View onCreateView(LayoutInflater inflater , ViewGroup container, Bundle savedInstanceState){
        mView = inflater.inflate(R.layout.timetaskcusomweek, container);
        mCheckBoxMonday = mView.findViewById(R.id.TimeTask_Custom_Week_Monday);
        mCheckBoxMonday.setOnClickListener(this);
        mCheckBoxTuesday = mView.findViewById(R.id.TimeTask_Custom_Week_Tuesday);
        mCheckBoxTuesday.setOnClickListener(this);
        mCheckBoxWednesday = mView.findViewById(R.id.TimeTask_Custom_Week_Wednesday);
        mCheckBoxWednesday.setOnClickListener(this);
        mCheckBoxThursday = mView.findViewById(R.id.TimeTask_Custom_Week_Thursday);
        mCheckBoxThursday.setOnClickListener(this);
        mCheckBoxFriday = mView.findViewById(R.id.TimeTask_Custom_Week_Friday);
        mCheckBoxFriday.setOnClickListener(this);
        mCheckBoxSaturday = mView.findViewById(R.id.TimeTask_Custom_Week_Saturday);
        mCheckBoxSaturday.setOnClickListener(this);
        mCheckBoxSunday = mView.findViewById(R.id.TimeTask_Custom_Week_Sunday);
        mCheckBoxSunday.setOnClickListener(this);
        CustomCancel = mView.findViewById(R.id.TimeTask_Custom_Week_CancelBt);
        CustomCancel.setOnClickListener(this);
        CustomSave = mView.findViewById(R.id.TimeTask_Custom_Week_SaveBt);
        CustomSave.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each row case flips the row's current check state, so a second tap returns the day
            // to where it started.
            case R.id.TimeTask_Custom_Week_Monday:{
                mCheckBoxMonday.setCbChecked(!mCheckBoxMonday.getCbisChecked());
                break;
            }
            case R.id.TimeTask_Custom_Week_Tuesday:{
                mCheckBoxTuesday.setCbChecked(!mCheckBoxTuesday.getCbisChecked());
                break;
            }
            case R.id.TimeTask_Custom_Week_Wednesday:{
                mCheckBoxWednesday.setCbChecked(!mCheckBoxWednesday.getCbisChecked());
                break;
            }
            case R.id.TimeTask_Custom_Week_Thursday:{
                mCheckBoxThursday.setCbChecked(!mCheckBoxThursday.getCbisChecked());
                break;
            }
            case R.id.TimeTask_Custom_Week_Friday:{
                mCheckBoxFriday.setCbChecked(!mCheckBoxFriday.getCbisChecked());
                break;
            }
            case R.id.TimeTask_Custom_Week_Saturday:{
                mCheckBoxSaturday.setCbChecked(!mCheckBoxSaturday.getCbisChecked());
                break;
            }
            case R.id.TimeTask_Custom_Week_Sunday:{
                mCheckBoxSunday.setCbChecked(!mCheckBoxSunday.getCbisChecked());
                break;
            }
            case R.id.TimeTask_Custom_Week_CancelBt:{
                dismiss();
                break;
            }
            case R.id.TimeTask_Custom_Week_SaveBt:{
                // Reads every row's check box. If all seven are unchecked, the toast is shown and
                // break leaves the dialog open, so the listener never receives an empty choice.
                if (!mCheckBoxMonday.getCheckBox().isChecked()&&
                    !mCheckBoxTuesday.getCheckBox().isChecked()&&
                    !mCheckBoxWednesday.getCheckBox().isChecked()&&
                    !mCheckBoxThursday.getCheckBox().isChecked()&&
                    !mCheckBoxFriday.getCheckBox().isChecked()&&
                    !mCheckBoxSaturday.getCheckBox().isChecked()&&
                    !mCheckBoxSunday.getCheckBox().isChecked()){
                    BToast.normal(getContext())
                            .text(getResources().getString(R.string.Dialog_Week_Custom_toast_checkData))
                            .show();
                    break;
                }
                // ChooseCustomWeek must run before the listener call, since that is what refreshes
                // mWeekList.
                String week = ChooseCustomWeek();
                mDialog_week_Custom.onWeekClick(week, mWeekList);
                dismiss();
                break;
            }
        }

    }

    /**
     * Walks the rows in Monday-to-Sunday order. For each checked row it appends the left label
     * with no separator and adds the day number: Monday to Saturday map to 1 through 6, and Sunday
     * maps to 0. Example: with Tuesday, Friday and Sunday checked, the string is those three
     * labels joined in that order and the list is [2, 5, 0]. Sunday comes last even though its
     * number is the lowest.
     */
    private String ChooseCustomWeek() {
        String weeks = "";
        mWeekList = new ArrayList<>();
        if(mCheckBoxMonday.getCheckBox().isChecked()){
            weeks += mCheckBoxMonday.getLeftString();
            mWeekList.add(1);
        }
        if(mCheckBoxTuesday.getCheckBox().isChecked()){
            weeks += mCheckBoxTuesday.getLeftString();
            mWeekList.add(2);
        }
        if(mCheckBoxWednesday.getCheckBox().isChecked()){
            weeks += mCheckBoxWednesday.getLeftString();
            mWeekList.add(3);
        }
        if(mCheckBoxThursday.getCheckBox().isChecked()){
            weeks += mCheckBoxThursday.getLeftString();
            mWeekList.add(4);
        }
        if(mCheckBoxFriday.getCheckBox().isChecked()){
            weeks += mCheckBoxFriday.getLeftString();
            mWeekList.add(5);
        }
        if(mCheckBoxSaturday.getCheckBox().isChecked()){
            weeks += mCheckBoxSaturday.getLeftString();
            mWeekList.add(6);
        }
        if(mCheckBoxSunday.getCheckBox().isChecked()){
            weeks += mCheckBoxSunday.getLeftString();
            mWeekList.add(0);
        }
        return weeks;
    }

    public Dialog_Week_PositiveButtonListener getmDialog_week_Custom() {
        return mDialog_week_Custom;
    }

    /**
     * Must be called before the user can tap Save.
     */
    public void setmDialog_week_Custom(Dialog_Week_PositiveButtonListener dialog_week_Custom) {
        mDialog_week_Custom = dialog_week_Custom;
    }
}
