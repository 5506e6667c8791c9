package com.example.alexl.dvceicd.ui.linechart.adapter

import android.content.Context
import com.example.alexl.dvceicd.data.SpinnerDataModel
import com.example.alexl.dvceicd.tool.TextSpinnerAdapter

/**
 * 下拉列表适配器, 每行显示时间范围
 */
class TimeSpinnerAdapterclass(context: Context, list: MutableList<SpinnerDataModel>) : TextSpinnerAdapter<SpinnerDataModel>(context, list, { it.time })
