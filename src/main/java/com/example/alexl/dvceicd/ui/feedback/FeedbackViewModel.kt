/*
 * Sends feedback through FeedbackRepository and turns the outcome into one UIStatusModel on
 * `uiStatusModel`: success with a localized message, or failure with the error text.
 */
package com.example.alexl.dvceicd.ui.feedback

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.FeedBack
import com.example.alexl.dvceicd.main.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackViewModel : ViewModel(){
    private val repository :FeedbackRepository by lazy { FeedbackRepository() }
    val uiStatusModel = MutableLiveData<UIStatusModel>()

    fun sendFeedback(feedBack: FeedBack){
        // Launched in viewModelScope, so the coroutine is cancelled when this view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.feedBack(feedBack)
            // Success and Error are checked separately, so a result of neither type posts nothing.
            if (result is DataResult.Success){
                Log.e("意见反馈","成功")
                uiStatusModel.postValue(UIStatusModel(true,MyApplication._context!!.getString(R.string.FeedbackRepository_feedBack_success)))
            }
            if(result is DataResult.Error){
                Log.e("意见反馈","失败")
                uiStatusModel.postValue(UIStatusModel(false,result.exception))
            }
        }
    }
}
