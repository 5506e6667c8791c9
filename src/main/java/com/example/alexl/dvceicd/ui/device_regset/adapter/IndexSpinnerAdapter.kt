package com.example.alexl.dvceicd.ui.device_regset.adapter

import android.content.Context
import com.example.alexl.dvceicd.tool.TextSpinnerAdapter

/**
 * 下拉列表适配器, 每行显示序号
 */
class IndexSpinnerAdapter(context: Context, list: MutableList<Int>) : TextSpinnerAdapter<Int>(context, list, { it.toString() })
