/*
 * Shows a dialog with two text fields, ID and SN, and Cancel and Save buttons. Cancel just
 * dismisses it. Save checks both fields, shows a toast for the first empty one, and only when both
 * hold text parses them to integers, hands them to the Dialog_Add_Device_PositiveButton listener
 * and dismisses. The listener has to be set through setDialog_add_device_positiveButton before
 * Save is tapped.
 */
package com.example.alexl.dvceicd.diyview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.bravin.btoast.BToast;
import com.example.alexl.dvceicd.R;
import com.example.alexl.dvceicd.interfacee.Dialog_Add_Device_PositiveButton;

/**
 * 添加设备对话框视图
 */
public class AddDevice extends DialogFragment implements View.OnClickListener {
    private View mView;

    private EditText ed_ID;
    private EditText ed_SN;
    private Button cancel;
    private Button save;
    private Button bt_bug;

    private Dialog_Add_Device_PositiveButton dialog_add_device_positiveButton;


    /**
     * Stores the given text under the "type" argument key, which Android keeps with the fragment
     * when it is recreated.
     */
    public static AddDevice newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("type", text);
        AddDevice fragment = new AddDevice();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_add_device, container);
        ed_ID = mView.findViewById(R.id.Dialog_Add_Device_ed_ID);
        ed_SN = mView.findViewById(R.id.Dialog_Add_Device_ed_SN);
        cancel = mView.findViewById(R.id.Dialog_Add_Device_bt_Cancel);
        bt_bug = mView.findViewById(R.id.Dialog_Add_Device_bt_Bug);
        // Only Cancel and Save get this fragment as click listener, so onClick sees just those two
        // ids.
        cancel.setOnClickListener(this);
        save = mView.findViewById(R.id.Dialog_Add_Device_bt_Save);
        save.setOnClickListener(this);

        return mView;
    }

    public Dialog_Add_Device_PositiveButton getDialog_add_device_positiveButton() {
        return dialog_add_device_positiveButton;
    }

    public void setDialog_add_device_positiveButton(Dialog_Add_Device_PositiveButton dialog_add_device_positiveButton) {
        this.dialog_add_device_positiveButton = dialog_add_device_positiveButton;
    }
    /*设置点击事件*/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Dialog_Add_Device_bt_Cancel://如果点击了取消按钮
                dismiss();
                break;
            case R.id.Dialog_Add_Device_bt_Save://如果点击了保存按钮
                // The if/else-if shows at most one toast: for ID when it is empty, otherwise for
                // SN. For example, both fields empty gives only the ID toast.
                if (TextUtils.isEmpty(ed_ID.getText())) {
                    BToast.normal(getContext()).text(getResources().getString(R.string.AddDevice_toast_checkID)).show();
                } else if (TextUtils.isEmpty(ed_SN.getText())) {
                    BToast.normal(getContext()).text(getResources().getString(R.string.AddDevice_toast_checkSN)).show();
                }
                // Checked apart from the toasts so the callback and dismiss run only when both
                // fields hold text. Integer.valueOf throws NumberFormatException when the text is
                // not a decimal number that fits an int, such as 3000000000.
                if (!TextUtils.isEmpty(ed_ID.getText()) && !TextUtils.isEmpty(ed_SN.getText())) {
                    //回调添加数据
                    dialog_add_device_positiveButton.AddDevice(Integer.valueOf(ed_ID.getText().toString()), Integer.valueOf(ed_SN.getText().toString()));
                    dismiss();
                }
                break;
        }
    }
}
