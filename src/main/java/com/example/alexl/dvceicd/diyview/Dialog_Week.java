/*
 * Shows a dialog for choosing when a device rings: once, every day, Monday to Friday, or custom
 * days, plus Cancel and Save. Tapping an option highlights it through SetView and records a type
 * code in mType. Save turns that code into a list of day numbers and passes it, with the option's
 * label, to the listener set by setmDialog_Week_Save, then dismisses. Choosing custom instead
 * dismisses this dialog and opens Dialog_Week_Custom, whose result comes back through onWeekClick
 * and is forwarded to the same listener. onCreateView reads the "type" argument, so the fragment
 * is created through newInstance.
 */
package com.example.alexl.dvceicd.diyview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.allen.library.SuperTextView;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.interfacee.Dialog_Week_PositiveButtonListener;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Week extends DialogFragment implements View.OnClickListener, Dialog_Week_PositiveButtonListener {
    private Dialog_Week_PositiveButtonListener mDialog_Week_Save;
    Dialog_Week_Custom dialog_week_custom;

    //设备在什么时候响铃
    SuperTextView once, everyDay, mondayToFriday, custom;//响应事件 单选框
    Button mCancel, mSave;
    /**
     * Built as a new list on each Save, so a list already handed to the listener is not changed by
     * later taps.
     */
    List<Integer> mWeekList;
    /**
     * Type code set by the option taps: 0 means nothing tapped yet, 1 every day, 2 Monday to
     * Friday, 3 custom, 4 once.
     */
    int mType = 0;
    private View mView;

    public static Dialog_Week newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("type", text);
        Dialog_Week fragment = new Dialog_Week();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.timetaskpopwindow, container);

        once = mView.findViewById(R.id.DeviceSetting_TimeTask_onece);
        once.setOnClickListener(this);
        everyDay = mView.findViewById(R.id.DeviceSetting_TimeTask_everyday);
        everyDay.setOnClickListener(this);
        mondayToFriday = mView.findViewById(R.id.DeviceSetting_TimeTask_friday);
        mondayToFriday.setOnClickListener(this);
        custom = mView.findViewById(R.id.DeviceSetting_TimeTask_cusom);
        custom.setOnClickListener(this);
        mCancel = mView.findViewById(R.id.Dialog_Week_Cancel);
        mCancel.setOnClickListener(this);
        mSave = mView.findViewById(R.id.Dialog_Week_Save);
        mSave.setOnClickListener(this);

        Bundle mBundle = getArguments();
        String text = mBundle.getString("type");
        // Highlights the option whose label matches the argument, but mType stays 0, so tapping
        // Save without another tap only dismisses.
        SetView(text);

        return mView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.DeviceSetting_TimeTask_onece://仅响铃一次
                SetView(getResources().getString(R.string.Dialog_Week_once));
                mType = 4;

                break;
            case R.id.DeviceSetting_TimeTask_everyday://每天响铃
                SetView(getResources().getString(R.string.Dialog_Week_everyday));
                mType = 1;

                break;
            case R.id.DeviceSetting_TimeTask_friday://周一至周五响铃
                SetView(getResources().getString(R.string.Dialog_Week_MondayToFriday));
                mType = 2;

                break;
            case R.id.DeviceSetting_TimeTask_cusom://自定义星期 响铃
                SetView(getResources().getString(R.string.Dialog_Week_Customer));
                mType = 3;
                // Custom closes this dialog first, so Save here never runs with mType 3; the
                // chosen days arrive later through onWeekClick.
                dismiss();
                /*弹出自定义窗口*/
                if (dialog_week_custom == null) {
                    dialog_week_custom = new Dialog_Week_Custom();
                }
                // newInstance replaces whatever instance dialog_week_custom held, so each tap
                // shows a new custom dialog.
                dialog_week_custom =Dialog_Week_Custom.newInstance("text");
                dialog_week_custom.setmDialog_week_Custom(this::onWeekClick);//实例化接口
                dialog_week_custom.show(getFragmentManager(), "dialog_fragment");//显示DialogFragment
                break;
            case R.id.Dialog_Week_Cancel://关闭dialog
                dismiss();
                break;
            case R.id.Dialog_Week_Save://保存时间 并关闭 dialog
                // Maps the type code to day numbers: 1 gives 0 through 6, 2 gives 1 through 5, and
                // 4 gives the single value 7. Code 0 just dismisses, and 3 has no branch here.
                if (mType == 0) {
                    dismiss();
                    break;
                } else if (mType == 1) {//周一至周日重复 ,回调函数将重复的时间传递
                    mWeekList = new ArrayList<>();
                    mWeekList.add(0);
                    mWeekList.add(1);
                    mWeekList.add(2);
                    mWeekList.add(3);
                    mWeekList.add(4);
                    mWeekList.add(5);
                    mWeekList.add(6);
                    mDialog_Week_Save.onWeekClick(getResources().getString(R.string.Dialog_Week_everyday), mWeekList);
                    dismiss();
                } else if (mType == 2) {//仅周一到周五重复
                    mWeekList = new ArrayList<>();
                    mWeekList.add(1);
                    mWeekList.add(2);
                    mWeekList.add(3);
                    mWeekList.add(4);
                    mWeekList.add(5);
                    //回调设置函数
                    mDialog_Week_Save.onWeekClick(getResources().getString(R.string.Dialog_Week_MondayToFriday), mWeekList);
                    dismiss();
                } else if (mType == 4) {//仅重复一次
                    mWeekList = new ArrayList<>();
                    // 7 lies outside the day numbers 0 to 6 used by the repeating options.
                    mWeekList.add(7);
                    //回调设置函数
                    mDialog_Week_Save.onWeekClick(getResources().getString(R.string.Dialog_Week_once), mWeekList);
                    dismiss();
                }
                break;
        }
    }


    public Dialog_Week_PositiveButtonListener getmDialog_Week_Save() {
        return mDialog_Week_Save;
    }

    public void setmDialog_Week_Save(Dialog_Week_PositiveButtonListener dialog_week_positiveButton) {
        this.mDialog_Week_Save = dialog_week_positiveButton;
    }

    public void SetView(String text) {
        // Highlights one option: its centre text gets colour 0xff4fa1ff and the arrow icon, while
        // the other three get black text and no icon.
        if (text.equals(getResources().getString(R.string.Dialog_Week_once))) {
            once.setCenterTextColor(0xff4fa1ff);
            everyDay.setCenterTextColor(0xff000000);
            mondayToFriday.setCenterTextColor(0xff000000);
            custom.setCenterTextColor(0xff000000);

            once.setLeftIcon(R.drawable.ic_keyboard_arrow_right_blue_24dp);
            everyDay.setLeftIcon(null);
            mondayToFriday.setLeftIcon(null);
            custom.setLeftIcon(null);
        } else if (text.equals(getResources().getString(R.string.Dialog_Week_everyday))) {
            once.setCenterTextColor(0xff000000);
            everyDay.setCenterTextColor(0xff4fa1ff);
            mondayToFriday.setCenterTextColor(0xff000000);
            custom.setCenterTextColor(0xff000000);

            once.setLeftIcon(null);
            everyDay.setLeftIcon(R.drawable.ic_keyboard_arrow_right_blue_24dp);
            mondayToFriday.setLeftIcon(null);
            custom.setLeftIcon(null);
        } else if (text.equals(getResources().getString(R.string.Dialog_Week_MondayToFriday))) {
            once.setCenterTextColor(0xff000000);
            mondayToFriday.setCenterTextColor(0xff4fa1ff);
            everyDay.setCenterTextColor(0xff000000);
            custom.setCenterTextColor(0xff000000);

            once.setLeftIcon(null);
            mondayToFriday.setLeftIcon(R.drawable.ic_keyboard_arrow_right_blue_24dp);
            everyDay.setLeftIcon(null);
            custom.setLeftIcon(null);
        } else {
            once.setCenterTextColor(0xff000000);
            custom.setCenterTextColor(0xff4fa1ff);
            mondayToFriday.setCenterTextColor(0xff000000);
            everyDay.setCenterTextColor(0xff000000);

            once.setLeftIcon(null);
            custom.setLeftIcon(R.drawable.ic_keyboard_arrow_right_blue_24dp);
            mondayToFriday.setLeftIcon(null);
            everyDay.setLeftIcon(null);
        }
    }

    @Override
    public void onWeekClick(String week, List<Integer> days) {
        mDialog_Week_Save.onWeekClick(week, days);
    }
}
