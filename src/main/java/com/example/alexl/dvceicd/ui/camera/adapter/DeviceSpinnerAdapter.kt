package com.example.alexl.dvceicd.ui.camera.adapter

import android.content.Context
import com.example.alexl.dvceicd.tool.TextSpinnerAdapter

/**
 * 下拉列表适配器, 每行显示设备名称
 */
class DeviceSpinnerAdapter(context: Context, list: MutableList<DevSpinner>) : TextSpinnerAdapter<DevSpinner>(context, list, { it.devName })
