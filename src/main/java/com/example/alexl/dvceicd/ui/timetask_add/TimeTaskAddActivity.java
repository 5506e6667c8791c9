/*
 * Creates or edits one timed task for one device. The intent's "tag" picks the mode: 2 means edit
 * and supplies the Task as "task"; any other value means add. "devId" names the device. Each row
 * opens a time dialog, the week dialog or the register-address screen, and every result is written
 * both to that row's label and to the shared mTimeTask. Save checks the row labels, then sends
 * mTimeTask through the view model, whose LiveData result comes back to uiDataStatus.
 */
package com.example.alexl.dvceicd.ui.timetask_add;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.allen.library.SuperTextView;
import com.bravin.btoast.BToast;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.data.Task;
import com.example.alexl.dvceicd.data.UIStatusModel;
import com.example.alexl.dvceicd.diyview.Dialog_Week;
import com.example.alexl.dvceicd.diyview.Dialog_Week_Custom;
import com.example.alexl.dvceicd.diyview.TimeDialog;
import com.example.alexl.dvceicd.http.TimedTask;
import com.example.alexl.dvceicd.http.resq.AddTimerTask;
import com.example.alexl.dvceicd.interfacee.Dialog_Week_PositiveButtonListener;
import com.example.alexl.dvceicd.interfacee.PositiveButtonListener;
import com.example.alexl.dvceicd.ui.timetask_address.TimeTaskRegAddress;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeTaskAddActivity extends AppCompatActivity implements View.OnClickListener, PositiveButtonListener, Dialog_Week_PositiveButtonListener {
    /**
     * The object that gets sent; picks fill it one field at a time, and in edit mode it is first
     * seeded from the incoming task.
     */
    TimedTask mTimeTask = new TimedTask();
    /**
     * Read only when mType is 2, after onCreate has replaced it with the intent's task.
     */
    Task mIntentTimeTask = new Task();
    private Toolbar TimeTasktoolbar;
    /**
     * -1 when the extra is absent. Only 2 selects edit mode; every other value saves as an add.
     */
    int mType;
    /**
     * Defaults to 0 when the intent carries no "devId".
     */
    int devId;
    TimeTaskAddViewModel viewModel = new TimeTaskAddViewModel();
    Button BtCancel;
    Button BtSave;
    ConstraintLayout mConstraintLayout;

    private SuperTextView TimeTaskEnable;
    private SuperTextView TimeTaskOffTime;
    private SuperTextView TimeTaskOntime;
    private SuperTextView TimeTaskWeek;

    //注册地址
    private SuperTextView TimeTaskRegAddress;
    /**
     * Request code that onActivityResult matches to recognise the register-address result.
     */
    private int REQUEST_REG_ADDRESS = 200;
    /**
     * Points at the live instance from onCreate until onDestroy clears it.
     */
    public static Activity mActivity;
    SuperTextView mCheckBoxSunday, mCheckBoxMonday, mCheckBoxTuesday, mCheckBoxWednesday, mCheckBoxThursday, mCheckBoxFriday, mCheckBoxSaturday;
    SuperTextView mondayToFriday, custom, everyDay;
    PopupWindow popWnd_Week;

    PopupWindow popWnd_Custom;
    Button CustomSave, CustomCancel;
    List<Integer> mWeekList;
    TimeDialog mTimeDialog;
    Dialog_Week mDialog_Week;
    Dialog_Week_Custom mDialog_Week_Custom;
    /**
     * Null until showTimeDialog first runs. onDataItemClick unboxes it, so a time must never be
     * delivered before a dialog has been opened.
     */
    private Boolean pickingOnTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        setContentView(R.layout.activity_timetask_add);
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFF, true);
        Intent intent = getIntent();
        mType = intent.getIntExtra("tag", -1);
        devId = intent.getIntExtra("devId", 0);
        if (mType == 2) {
            // In edit mode the extra must hold a Task; initView reads its fields straight away.
            mIntentTimeTask = (Task) intent.getSerializableExtra("task");
            Log.e("定时任务", "定时任务");
        }

        // Registered before initView. Because the observer is bound to this activity's lifecycle,
        // results stop arriving once it is destroyed.
        viewModel.getTimeTaskUIStatus().observe(this, new uiDataStatus());

        initView();
    }

    private class uiDataStatus implements Observer<UIStatusModel> {
        @Override
        public void onChanged(UIStatusModel model) {
            if (model.getSuccess()) {
                BToast.normal(TimeTaskAddActivity.this).text(model.getMessage()).show();
                // Success leaves the screen, so a saved task is never sent twice from here.
                onBackPressed();
            } else {
                BToast.normal(TimeTaskAddActivity.this).text(model.getMessage()).show();
                // Failure undoes the disabling done in SendAddTimeTask, so the user can retry.
                BtSave.setEnabled(true);
            }
        }
    }

    private void initView() {
        //actionBar
        TimeTasktoolbar = findViewById(R.id.DeviceSettingTimeTask_Toolbar);
        TimeTasktoolbar.setTitle(getResources().getString(R.string.TimeTaskAddActivity_appTitle));
        setSupportActionBar(TimeTasktoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        BtCancel = findViewById(R.id.DeviceSettingTimeTask_Bt_Cancel);
        BtCancel.setOnClickListener(this);

        BtSave = findViewById(R.id.DeviceSettingTimeTask_Bt_Save);
        BtSave.setOnClickListener(this);
        mConstraintLayout = findViewById(R.id.timetaskConstraintLayout);

        //settime data
        TimeTaskEnable = findViewById(R.id.DeviceSettingTimeTask_Enable);
        TimeTaskEnable.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            if (isChecked) {
                mTimeTask.setEnable(true);
            } else {
                mTimeTask.setEnable(false);
            }
        });

        TimeTaskOntime = findViewById(R.id.DeviceSettingTimeTask_onTime);
        // The placeholder text doubles as the "unset" marker: SendAddTimeTask rejects a row that
        // still shows it.
        TimeTaskOntime.setCenterString(getResources().getString(R.string.TimeTaskAddActivity_onTime));
        TimeTaskOntime.setOnClickListener(this);

        TimeTaskOffTime = findViewById(R.id.DeviceSettingTimeTask_offTime);
        TimeTaskOffTime.setOnClickListener(this);
        TimeTaskOffTime.setCenterString(getResources().getString(R.string.TimeTaskAddActivity_OffTime));

        TimeTaskWeek = findViewById(R.id.DeviceSettingTimeTask_week);
        TimeTaskWeek.setOnClickListener(this);
        TimeTaskWeek.setCenterString(getResources().getString(R.string.TimeTaskAddActivity_TaskWeek));

        TimeTaskRegAddress = findViewById(R.id.DeviceSettingTimeTask_RegAddress);
        TimeTaskRegAddress.setCenterString(getResources().getString(R.string.TimeTaskAddActivity_RegAddress));
        TimeTaskRegAddress.setOnClickListener(this);
        // Every field is copied into mTimeTask, so unchanged values are sent back as they were and
        // the id identifies which task to update.
        if (mType == 2) {
            // Twenty-four-hour format: 7:05 pm shows as "19:05".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            TimeTaskEnable.setSwitchIsChecked(mIntentTimeTask.getEnable());
            TimeTaskOntime.setCenterString(simpleDateFormat.format(mIntentTimeTask.getOpenTime()));
            TimeTaskOffTime.setCenterString(simpleDateFormat.format(mIntentTimeTask.getCloseTime()));
            TimeTaskRegAddress.setCenterString(String.valueOf(mIntentTimeTask.getRegAddr()));
            setWeekLabel(mIntentTimeTask.getWeek());

            mTimeTask.setRegAddr(mIntentTimeTask.getRegAddr());
            mTimeTask.setOpenTime(mIntentTimeTask.getOpenTime());
            mTimeTask.setCloseTime(mIntentTimeTask.getCloseTime());
            mTimeTask.setWeek(mIntentTimeTask.getWeek());
            mTimeTask.setEnable(mIntentTimeTask.getEnable());
            mTimeTask.setId(mIntentTimeTask.getId());

        }
    }


    @Override
    public void onClick(View v) {
        // One handler serves the buttons, the rows and the week pop-up items, told apart by view
        // id.
        switch (v.getId()) {
            case R.id.DeviceSettingTimeTask_Bt_Cancel:
                // Asks for confirmation before leaving; the negative button only closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.TimeTaskAddActivity_dialog_title))
                        .setNegativeButton(getResources().getString(R.string.TimeTaskAddActivity_dialog_Negative), (dialog, which) -> {
                        })
                        .setPositiveButton(getResources().getString(R.string.TimeTaskAddActivity_dialog_Positive), (dialog, which) -> onBackPressed())
                        .show();

                break;
            case R.id.DeviceSettingTimeTask_Bt_Save:
                SendAddTimeTask();
                break;
            case R.id.DeviceSettingTimeTask_onTime:
                showTimeDialog(true);
                break;
            case R.id.DeviceSettingTimeTask_offTime:
                showTimeDialog(false);
                break;
            case R.id.DeviceSettingTimeTask_week:
                if (null == mDialog_Week) {
                    mDialog_Week = new Dialog_Week();
                }
                // The current week label is handed to the dialog. Its choice comes back through
                // onWeekClick because this activity is registered as its listener.
                mDialog_Week = Dialog_Week.newInstance(TimeTaskWeek.getCenterString());
                mDialog_Week.setmDialog_Week_Save(this);
                mDialog_Week.show(getSupportFragmentManager(), "dialog_fragment");
                break;
            case R.id.DeviceSettingTimeTask_RegAddress:
                Intent intent = new Intent();
                intent.setClass(this, TimeTaskRegAddress.class);
                intent.putExtra("devId",devId);
                // The chosen register returns in onActivityResult under request code 200.
                startActivityForResult(intent, REQUEST_REG_ADDRESS);

                break;
            case R.id.DeviceSetting_TimeTask_everyday:
                TimeTaskWeek.setCenterString(everyDay.getCenterString());

                // Day numbers follow setWeekLabel: 0 is Sunday through 6 Saturday, so this list
                // holds all seven days.
                mWeekList = new ArrayList<>();
                mWeekList.add(0);
                mWeekList.add(1);
                mWeekList.add(2);
                mWeekList.add(3);
                mWeekList.add(4);
                mWeekList.add(5);
                mWeekList.add(6);
                mTimeTask.setWeek(mWeekList);
                popWnd_Week.dismiss();
                break;
            case R.id.DeviceSetting_TimeTask_friday:
                TimeTaskWeek.setCenterString(mondayToFriday.getCenterString());
                mWeekList = new ArrayList<>();
                // Monday (1) through Friday (5), numbered as in setWeekLabel.
                mWeekList.add(1);
                mWeekList.add(2);
                mWeekList.add(3);
                mWeekList.add(4);
                mWeekList.add(5);
                mTimeTask.setWeek(mWeekList);
                popWnd_Week.dismiss();

                break;
            case R.id.DeviceSetting_TimeTask_cusom:
                popWnd_Week.dismiss();

                break;

            case R.id.TimeTask_Custom_Week_Sunday:
                // Each day row flips only its own checkbox.
                mCheckBoxSunday.setCbChecked(!mCheckBoxSunday.getCbisChecked());

                break;
            case R.id.TimeTask_Custom_Week_Monday:
                mCheckBoxMonday.setCbChecked(!mCheckBoxMonday.getCbisChecked());

                break;
            case R.id.TimeTask_Custom_Week_Tuesday:
                mCheckBoxTuesday.setCbChecked(!mCheckBoxTuesday.getCbisChecked());

                break;
            case R.id.TimeTask_Custom_Week_Wednesday:
                mCheckBoxWednesday.setCbChecked(!mCheckBoxWednesday.getCbisChecked());

                break;
            case R.id.TimeTask_Custom_Week_Thursday:
                mCheckBoxThursday.setCbChecked(!mCheckBoxThursday.getCbisChecked());

                break;
            case R.id.TimeTask_Custom_Week_Friday:
                mCheckBoxFriday.setCbChecked(!mCheckBoxFriday.getCbisChecked());

                break;
            case R.id.TimeTask_Custom_Week_Saturday:
                mCheckBoxSaturday.setCbChecked(!mCheckBoxSaturday.getCbisChecked());

                break;
            case R.id.TimeTask_Custom_Week_CancelBt:
                popWnd_Custom.dismiss();
                break;
            case R.id.TimeTask_Custom_Week_SaveBt:
                mTimeTask.setWeek(mWeekList);
                popWnd_Custom.dismiss();

                break;
        }
    }

    /**
     * Checks run in order: on time, off time, week, address, then equal times. The first one that
     * fails shows that row's placeholder (or the time warning) as a toast, and nothing is sent.
     */
    private void SendAddTimeTask() {
        if (TimeTaskOntime.getCenterString().isEmpty() || TimeTaskOntime.getCenterString().equals(getResources().getString(R.string.TimeTaskAddActivity_onTime))) {
            BToast.normal(this).text(getResources().getString(R.string.TimeTaskAddActivity_onTime)).show();
        } else if (TimeTaskOffTime.getCenterString().isEmpty() || TimeTaskOffTime.getCenterString().equals(getResources().getString(R.string.TimeTaskAddActivity_OffTime))) {
            BToast.normal(this).text(getResources().getString(R.string.TimeTaskAddActivity_OffTime)).show();
        } else if (TimeTaskWeek.getCenterString().isEmpty() || TimeTaskWeek.getCenterString().equals(getResources().getString(R.string.TimeTaskAddActivity_TaskWeek))) {
            BToast.normal(this).text(getResources().getString(R.string.TimeTaskAddActivity_TaskWeek)).show();
        } else if (TimeTaskRegAddress.getCenterString().isEmpty() || TimeTaskRegAddress.getCenterString().equals(getResources().getString(R.string.TimeTaskAddActivity_RegAddress))) {
            BToast.normal(this).text(getResources().getString(R.string.TimeTaskAddActivity_RegAddress)).show();
        } else if (TimeTaskOntime.getCenterString().equals(TimeTaskOffTime.getCenterString())) {
            BToast.normal(this).text(getResources().getString(R.string.TimeTaskAddActivity_toast_checktime)).show();
        } else {
            // Stays disabled until the observer reports a result, which stops repeated taps from
            // sending duplicates.
            BtSave.setEnabled(false);
            if (mType == 2) {
                // Edit mode sends an update that carries the id copied in initView; otherwise it
                // sends an add.
                viewModel.updateTimeTask(new AddTimerTask(devId,mTimeTask));
            } else {
                viewModel.addTimeTask(new AddTimerTask(devId,mTimeTask));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty result leaves the row and mTimeTask unchanged.
        if (requestCode == REQUEST_REG_ADDRESS && resultCode == RESULT_OK && data != null) {
            String regName = data.getStringExtra("RegName");
            // Falls back to 0 if the extra is missing.
            int regAddress = data.getIntExtra("RegAddress", 0);
            TimeTaskRegAddress.setCenterString(String.valueOf(regAddress));
            TimeTaskRegAddress.setCenterBottomString(regName);
            // The label shows the number and the name sits underneath, but only the number goes
            // into the task.
            mTimeTask.setRegAddr(regAddress);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Appends one name per entry in list order, with 0 to 6 as Sunday to Saturday and 7 as Once.
     * Any other value adds nothing. A null list leaves the label untouched. For example,
     * [1,2,3,4,5] builds the five weekday names joined together, which is then tested against the
     * preset strings below.
     */
    public void setWeekLabel(List<Integer> days) {
        if (null != days) {
            String WeekString = "";
            for (int i = 0; i < days.size(); i++) {
                switch (days.get(i)) {
                    case 0:
                        WeekString = WeekString + getResources().getString(R.string.Sunday);
                        break;
                    case 1:
                        WeekString = WeekString + getResources().getString(R.string.Monday);
                        break;
                    case 2:
                        WeekString = WeekString + getResources().getString(R.string.Tuesday);
                        break;
                    case 3:
                        WeekString = WeekString + getResources().getString(R.string.Wednesday);
                        break;
                    case 4:
                        WeekString = WeekString + getResources().getString(R.string.Thursday);
                        break;
                    case 5:
                        WeekString = WeekString + getResources().getString(R.string.Friday);
                        break;
                    case 6:
                        WeekString = WeekString + getResources().getString(R.string.Saturday);
                        break;
                    case 7:
                        WeekString = WeekString + getResources().getString(R.string.Once);
                        break;
                }
            }
            // The test is exact string equality, so a list in a different order from the resource
            // text falls through to the raw joined names.
            if (WeekString.equals(getResources().getString(R.string.MondaToSunday))) {
                TimeTaskWeek.setCenterString(getResources().getString(R.string.EveryDay));
            } else if (WeekString.equals(getResources().getString(R.string.MondaToFriday))) {
                TimeTaskWeek.setCenterString(getResources().getString(R.string.MondaAndFriday));
            } else if (WeekString.equals(getResources().getString(R.string.Once))) {
                TimeTaskWeek.setCenterString(getResources().getString(R.string.Once));
            } else {
                TimeTaskWeek.setCenterString(WeekString);
            }
        }
    }

    @Override
    public void onWeekClick(String week, List<Integer> days) {
        // The dialog's label and day list are both taken as given, with no further checks.
        TimeTaskWeek.setCenterString(week);
        mTimeTask.setWeek(days);
        // Fails if the dialog passes a null day list.
        Log.e("重复日期", days.toString());

    }

    public void showTimeDialog(Boolean onTime) {
        // Records which row the next picked time belongs to; onDataItemClick reads it.
        pickingOnTime = onTime;
        Date date = new Date();
        if (null == mTimeDialog) {
            mTimeDialog = new TimeDialog();
        }
        // The dialog always opens at the current clock time, not at the row's existing value.
        mTimeDialog = TimeDialog.newInstance(date.getHours(), date.getMinutes());
        mTimeDialog.setmPositiveButtonListener(this);
        mTimeDialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow leaves at once, without the confirmation that Cancel shows.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataItemClick(Date data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        // Fills the field chosen by the last showTimeDialog call; the whole Date is stored, only HH:mm
        // is shown.
        if (pickingOnTime) {
            // The whole Date is stored, but only HH:mm is shown, and the equal-time check compares
            // only that text.
            TimeTaskOntime.setCenterString(simpleDateFormat.format(data));
            mTimeTask.setOpenTime(data);
        } else {
            TimeTaskOffTime.setCenterString(simpleDateFormat.format(data));
            mTimeTask.setCloseTime(data);
        }
    }

    // Re-enables the save button after 10 seconds
    public void DataCallbackTimerOut() {
        // Runs 10,000 ms with ticks every 1,000 ms. The ticks do nothing, so only onFinish
        // matters: it re-enables Save and restores its normal background.
        new CountDownTimer(10000L, 1000L) {
            //间隔指的是每次回调onTick方法的时间间隔
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                BtSave.setEnabled(true);
                BtSave.setBackgroundResource(R.drawable.shape_bt_login);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it no longer holds the destroyed screen.
        mActivity = null;
        Log.i("销毁", "销毁");
    }
}
