/*
 * Sends SMS-code and registration requests through a repository in background coroutines, and
 * reports each outcome as a UIStatusModel on one of two LiveData streams. Each call launches in
 * viewModelScope, waits for the repository's DataResult, then posts either success or the error
 * message. A successful registration first stores the token and userid in DDKService and in the
 * "data" shared preferences, and only then posts success.
 */
package com.example.alexl.dvceicd.ui.register

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resq.Phone
import com.example.alexl.dvceicd.http.resq.Register
import com.example.alexl.dvceicd.main.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterViewModel : ViewModel() {
    /**
     * Carries the outcome of register(): true with no message, or false with a message.
     */
    val registerUIStatus = MutableLiveData<UIStatusModel>()
    val SMSStatus = MutableLiveData<UIStatusModel>()
    /**
     * Created on the first request, not when the ViewModel is built.
     */
    internal val repository by lazy { RegisterRepository() }
    fun getRegisterSMS(phone: Phone) {
        viewModelScope.launch(Dispatchers.Default){
            val result=repository.getRegisterSMS(phone)
            withContext(Dispatchers.Default){
                if(result is DataResult.Success){

                        Log.e("成功数据","获取验证码成功")
                        // postValue hands the value to observers on the main thread, so it can be
                        // called from this background dispatcher.
                        SMSStatus.postValue(UIStatusModel(true,null))
                    }
                else if(result is DataResult.Error){
                    Log.e("其他数据",result.exception)
                    SMSStatus.postValue(UIStatusModel(false,result.exception))
                }
            }
        }
    }

    fun register(register: Register) {
        viewModelScope.launch(Dispatchers.Default){
            val result=repository.register(register)
            // Preference writes and status posts run on the main thread.
            withContext(Dispatchers.Main){
                try{

                    if(result is DataResult.Success){

                        // A null application context makes this throw, and the catch below
                        // swallows it, so no status is posted.
                        var editor= MyApplication._context?.getSharedPreferences("data",Context.MODE_PRIVATE)!!.edit()

                        // A Success with a blank token is still reported as a failure.
                        if(!result.data.token.isBlank()){
                            DDKService.token=result.data.token
                            DDKService.userid=result.data.userid.toString()
                            editor.putString("token",result.data.token)
                            editor.putInt("userid",result.data.userid)
                            // commit writes synchronously and returns false if the write fails, so
                            // success is posted only after the credentials are saved.
                            if(editor.commit()){
                                registerUIStatus.postValue(UIStatusModel(true,null))
                            }else{
                                registerUIStatus.postValue(UIStatusModel(false,MyApplication._context!!.getString(R.string.RegisterRepository_register_fail)))
                            }

                        }else{
                            registerUIStatus.postValue(UIStatusModel(false,MyApplication._context!!.getString(R.string.RegisterRepository_register_fail)))
                        }
                    }else if(result is DataResult.Error){
                        Log.e("其他数据",result.exception)
                        registerUIStatus.postValue(UIStatusModel(false,result.exception))
                    }else{
                        Log.e("数据","分支数据")
                    }
                }catch (e:java.lang.Exception){

                }
            }
        }
    }
}
