/*
 * Runs the rename request in a viewModelScope coroutine on the main dispatcher and reports the
 * outcome through userNameStatus as a UIStatusModel.
 */
package com.example.alexl.dvceicd.ui.user

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.SetUserName
import com.example.alexl.dvceicd.main.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserInfoViewModel : ViewModel() {
    /**
     * Built on first use, which is the first setUserName call.
     */
    private val repository: UserInfoRepository by lazy { UserInfoRepository() }
    val userNameStatus = MutableLiveData<UIStatusModel>()

    fun setUserName(setUserName: SetUserName) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.setUserName(setUserName)
            // Success posts true with the success text from resources, Error posts false with the
            // error's exception field, and any other result posts nothing.
            if (result is DataResult.Success) {
                Log.e("修改用户名", "成功")
                userNameStatus.postValue(UIStatusModel(true, MyApplication._context!!.getString(R.string.UserInfoViewModel_setUserName_success)))
            }
            if (result is DataResult.Error) {
                Log.e("修改用户名", "失败")
                userNameStatus.postValue(UIStatusModel(false, result.exception))
            }
        }
    }
}
