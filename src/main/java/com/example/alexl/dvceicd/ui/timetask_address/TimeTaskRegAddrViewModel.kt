/*
 * Holds a list of RegDataModel entries in LiveData so observers can watch it and replace it.
 */
package com.example.alexl.dvceicd.ui.timetask_address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.alexl.dvceicd.data.RegDataModel

class TimeTaskRegAddrViewModel : ViewModel() {
    // 存储地址信息
    var regDataModel = MutableLiveData<List<RegDataModel>>()
}
