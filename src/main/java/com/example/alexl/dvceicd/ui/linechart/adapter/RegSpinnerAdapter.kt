package com.example.alexl.dvceicd.ui.linechart.adapter

import android.content.Context
import com.example.alexl.dvceicd.http.resp.RegSpinner
import com.example.alexl.dvceicd.tool.TextSpinnerAdapter

/**
 * 下拉列表适配器, 每行显示寄存器名称
 */
class RegSpinnerAdapter(context: Context, list: MutableList<RegSpinner>) : TextSpinnerAdapter<RegSpinner>(context, list, { it.regName })
