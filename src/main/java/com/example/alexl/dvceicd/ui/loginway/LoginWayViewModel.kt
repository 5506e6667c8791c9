/*
 * Runs the login screen's network actions: password login, SMS login, requesting SMS codes and
 * checking which login type a phone number has. Each public action starts a coroutine on
 * Dispatchers.Default, waits for a suspend call on LoginWayRepository, and branches on
 * DataResult.Success or DataResult.Error. The two login paths switch to the main thread. There
 * they store the token and user id in DDKService and in the "data" shared preferences, then
 * publish a LoginWayUiModel through emitUiState. The code-request and phone-check paths stay on
 * Default and use postValue on their own public MutableLiveData fields, which the view observes
 * next to uiState.
 */
package com.example.alexl.dvceicd.ui.loginway

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.DDKService
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.LoginResp
import com.example.alexl.dvceicd.http.resq.Phone
import com.example.alexl.dvceicd.http.resq.PwdLogin
import com.example.alexl.dvceicd.http.resq.SmsLogin
import com.example.alexl.dvceicd.main.MyApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *@ClassName LoginWayViewModel
 *@Description viewModel负责发起数据请求，且直接向view层抛出数据。
 **/
class LoginWayViewModel (application: Application) : AndroidViewModel(application){
    /**
     * repository为懒加载，使用的时候才会被实例化
     */
    private val repository: LoginWayRepository by lazy { LoginWayRepository() }

    /**
     * 检测输入框输入
     * 实际场景验证规则会比这个复杂
     */
    private val _uiState = MutableLiveData<LoginWayUiModel>()
    /**
     * Only a read-only view of _uiState is exposed, so views can observe login state while only
     * this class can write it.
     */
    val uiState: LiveData<LoginWayUiModel>
        get() = _uiState
    /**
     * Whitespace counts as empty, so a name of "  " with password "abc" gives false.
     */
    private fun isInputValid(userName: String, passWord: String): Boolean {
        return userName.isNotBlank() && passWord.isNotBlank()
    }
    /**
     * Writes the validity check to the log under the tag "??" and emits no UI state.
     */
    fun loginDataChanged(userName: String, passWord: String) {
        Log.e("??",isInputValid(userName, passWord).toString())
    }

    /**
     * 密码登录
     */
    fun login(userName: String, passWord: String) {
        // The repository call runs off the main thread; only the result handling below moves to
        // Main.
        viewModelScope.launch(Dispatchers.Default) {
            val login=PwdLogin(
                    user= userName,
                    pwd = passWord,
                    tokenType = 1
                    )
            // 调用suspend函数，获得返回值
            val result = repository.login(login)
            // Main is required here because emitUiState assigns LiveData.value, which LiveData
            // only accepts on the main thread.
            withContext(Dispatchers.Main) {
                if (result is DataResult.Success) {
                    Log.e("成功数据",result.data.userid.toString())
                    val prefs = MyApplication._context?.getSharedPreferences(
                            "data",
                            Context.MODE_PRIVATE
                    )
                    // commit() writes synchronously and returns whether the write succeeded, and
                    // that boolean picks the success or failure emission below.
                    val editor = prefs!!.edit()
                    // The in-memory token and user id are set before the commit, so they stay set
                    // even when the preferences write fails.
                    DDKService.token = result.data.token
                    DDKService.userid = result.data.userid.toString()
                    editor.putString("token",result.data.token)
                    // The user id is stored as an Int under "userid", while DDKService keeps its
                    // string form.
                    editor.putInt("userid",result.data.userid)
                    // 如果存储成功的话
                    if (editor.commit()) {
                        // 通知view成功了，不需要显示加载
                        emitUiState(showSuccess = result.data,enableLoginBt = true)
                    } else {
                        // 通知重置视图，并提示用户失败原因
                        emitUiState(showError = MyApplication._context!!.getString(R.string.LoginWayActivity_LoginFail),enableLoginBt = true)
                    }
                } else if (result is DataResult.Error) {
                    // 通知重置视图，并把错误信息发给view
                    Log.e("其他数据",result.exception)
                    // Every outcome passes enableLoginBt = true, so the login button is usable
                    // again after success, storage failure or request error.
                    emitUiState(showError = result.exception,enableLoginBt = true)
                }else {
                    // 不存在的分支
                    Log.e("数据","分支数据")
                }
            }
        }
    }

    /**
     * 这些变量是用来向view传递UI值的
     */
    val checkPhoneUIStatus = MutableLiveData<CheckPhoneModel>()
    /**
     * Receives the result of getLoginCode, not of a login, so views can tell that request apart
     * from getRegisterSMS, which reports through smsStatus.
     */
    val loginUIStatus = MutableLiveData<UIStatusModel>()
    val loginResp = MutableLiveData<LoginWayUiModel>()
    val smsStatus = MutableLiveData<UIStatusModel>()

    /**
     * 发送短信
     */
    fun getRegisterSMS(phone: Phone){
        // No login state is emitted here, so _uiState keeps whatever it last held while the code
        // is requested.
        viewModelScope.launch(Dispatchers.Default) {
            // 调用suspend函数，获得返回值
            val result=repository.getRegisterSMS(phone=phone)
            // The result stays on Default, which works because postValue may be called from any
            // thread and hands the value to the main thread later.
            withContext(Dispatchers.Default) {
                if (result is DataResult.Success) {
                    Log.e("成功数据","获取验证码成功")
                    // 收到来自model的提示：获取短息成功，更新UIStatus并提交UI
                    val showSuccess = MyApplication._context!!.getString(R.string.LoginWayActivity_getSmsSuccess)
                    // The flag is true on the success branch and false on the error branch, where
                    // the server's exception text becomes the message.
                    smsStatus.postValue(UIStatusModel(true,showSuccess))
                } else if (result is DataResult.Error) {
                    Log.e("其他数据",result.exception)
                    // 收到来自model的提示：获取短息失败，更新UIStatus并提交UI
                    smsStatus.postValue(UIStatusModel(false,result.exception))
                }
            }
        }
    }

    /**
     * 获取登录验证码
     */
    fun getLoginCode(phone: Phone){
        viewModelScope.launch(Dispatchers.Default) {
            // 调用suspend函数，获得返回值
            val result=repository.getLoginCode(phone=phone)
            withContext(Dispatchers.Default) {
                if (result is DataResult.Success) {
                    Log.e("成功数据","获取验证码成功")
                    // 收到来自model的提示：获取短息成功，更新UIStatus并提交UI
                    val showSuccess = MyApplication._context!!.getString(R.string.LoginWayActivity_getSmsSuccess)
                    // Uses the same success string resource as getRegisterSMS but posts to
                    // loginUIStatus.
                    loginUIStatus.postValue(UIStatusModel(true,showSuccess))
                } else if (result is DataResult.Error) {
                    Log.e("其他数据",result.exception)
                    loginUIStatus.postValue(UIStatusModel(false,result.exception))
                }
            }
        }
    }

    /**
     * 检查手机号码的登录类型
     */
    fun checkPhone(phone: Phone) {
        // Unlike the login paths, this check only posts a CheckPhoneModel and never touches
        // _uiState or stored credentials.
        viewModelScope.launch(Dispatchers.Default) {
            // 调用suspend函数，获得返回值
            val result=repository.checkPhone(phone=phone)
            withContext(Dispatchers.Default) {
                if (result is DataResult.Success) {
                    // The returned data is the CheckPhoneModel type code: 1 password
                    // login, 2 register, 3 SMS login.
                    Log.e("成功数据",result.data.toString())
                    // 收到来自model的提示：根据短信登录还是密码登录，更新UIStatus并提交UI
                    checkPhoneUIStatus.postValue(CheckPhoneModel(type =result.data,success = true,message = "成功"))
                } else if (result is DataResult.Error) {
                    Log.e("其他数据",result.exception)
                    // Type 0 marks a failed check, as listed on CheckPhoneModel.
                    checkPhoneUIStatus.postValue(CheckPhoneModel(type =0,success = false,message = result.exception))
                }
            }
        }
    }

    /**
     * 短信登录
     */
    fun smsLogin(smsLogin: SmsLogin){
        viewModelScope.launch(Dispatchers.Default) {

            // Mirrors login: it stores the same "token" and "userid" keys and emits the same
            // states, but uses its own failure string when the preferences commit fails.
            val result = repository.smsLogin(smsLogin)
            withContext(Dispatchers.Main) {
                if (result is DataResult.Success) {
                    Log.e("成功数据",result.data.userid.toString())

                    val prefs = MyApplication._context?.getSharedPreferences(
                            "data",
                            Context.MODE_PRIVATE
                    )
                    val editor = prefs!!.edit()
                    DDKService.token = result.data.token
                    DDKService.userid = result.data.userid.toString()
                    editor.putString("token",result.data.token)
                    editor.putInt("userid",result.data.userid)

                    // 如果存储成功的话
                    if (editor.commit()) {
                        // 通知view成功了，不需要显示加载
                        emitUiState(showSuccess = result.data,enableLoginBt = true)
                    } else {
                        // 通知重置视图，并提示用户失败原因
                        emitUiState(showError = MyApplication._context!!.getString(R.string.LoginWayRepository_smsLoginFail),enableLoginBt = true)
                    }

                } else if (result is DataResult.Error) {
                    Log.e("其他数据",result.exception)
                    // 通知重置视图，并把错误信息发给view
                    emitUiState(showError = result.exception,enableLoginBt = true)
                }else {
                    // A DataResult that is neither Success nor Error is only logged, and the view
                    // gets no new state.
                    Log.e("数据","分支数据")
                }


            }
        }
    }


    /**
     * 显示loading加载
     */
    private fun showLoading() {
        // Only showProgress is passed, so the emitted model also has showSuccess and showError
        // null and enableLoginBt true.
        emitUiState(showProgress = true)
    }

    /**
     * 提交UI
     */
    private fun emitUiState(
            showProgress: Boolean = false,
            showSuccess: LoginResp? = null,
            showError: String? = null,
            enableLoginBt: Boolean = true
    ) {
        // Each call builds a whole new model, and any argument left out falls back to its default.
        // For example, an error emission also sets showProgress back to false.
        val uiModel = LoginWayUiModel(showProgress, showSuccess, showError, enableLoginBt)
        // Direct assignment needs the main thread, which is why login and smsLogin call this only
        // inside withContext(Dispatchers.Main).
        _uiState.value = uiModel
    }
    /**
     * 检测手机号码信息
     * Model 类中声明属性
     * 0 信息检查失败
     * 1.密码登录
     * 2.注册
     * 3.短信登录
     */
    data class CheckPhoneModel(
            val type: Int,
            val success: Boolean,
            val message: String
    )
    /**
     * 为了防止重复登录按钮暴露与View，因此在ViewModel里创建data Model类模型
     * Model 类中声明属性
     */
    data class LoginWayUiModel(

            // 当前页面不需要显示loading，当提交的时候会自动显示
            val showProgress: Boolean,

            // 登录成功，返回用户信息
            val showSuccess: LoginResp?,

            // 通知loading结束了，并且提示用户错误原因，并且可以重新输入了
            val showError: String?,

            // 是否允许重复点击登录按钮
            val enableLoginBt: Boolean

    )
}
