/*
 * Loads the users a device is shared with and revokes a user's access, publishing each result
 * through LiveData for the screen to observe. Both public methods launch on viewModelScope, await
 * ShareListRepository, and branch on the returned DataResult. A successful user fetch is mapped
 * into ShareUserModel objects and posted to shareUsersData. An unbind posts a UIStatusModel to
 * unBindUiStatus on both success and failure.
 */
package com.example.alexl.dvceicd.ui.sharelist

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.data.ShareUserModel
import com.example.alexl.dvceicd.data.UIStatusModel
import com.example.alexl.dvceicd.http.api.DataResult
import com.example.alexl.dvceicd.http.resp.GetShareUsersResp
import com.example.alexl.dvceicd.http.resq.GetShareUsers
import com.example.alexl.dvceicd.http.resq.UnbindShareDev
import com.example.alexl.dvceicd.main.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareListViewModel : ViewModel() {
    /**
     * Updated only via postValue, so observers receive the new list on the main thread after the
     * current work finishes.
     */
    val shareUsersData = MutableLiveData<List<ShareUserModel>>()
    val unBindUiStatus = MutableLiveData<UIStatusModel>()

    /**
     * Built on the first call to either public method, then shared by both.
     */
    private val repository by lazy { ShareListRepository() }

    fun getShareUsers(getShareUsers: GetShareUsers) {
        // 创建一个协程并且使用结构化并发的作用域
        // 异步任务会与作用域的生命周期相绑定
        viewModelScope.launch(Dispatchers.Main) {

            // The type argument in the Success check is erased at runtime, so that branch matches
            // any DataResult.Success.
            when (val response = repository.getShareUser(getShareUsers)) {
                is DataResult.Success<List<GetShareUsersResp>> -> {
                    // The list is mapped and posted before the log line runs.
                    setShareUsers(response.data)
                    Log.e("获取分享用户", "成功")
                }
                is DataResult.Error -> {
                    // A failure is only logged; neither shareUsersData nor unBindUiStatus changes,
                    // so observers get no error state.
                    Log.e("获取分享用户", "失败")
                }
            }
        }
    }

    fun unBindUserDev(unbindShareDev: UnbindShareDev) {
        // 创建一个协程并且使用结构化并发的作用域
        // 异步任务会与作用域的生命周期相绑定
        viewModelScope.launch(Dispatchers.Main) {
            when (val response = repository.unBindUserDev(unbindShareDev)) {
                is DataResult.Success -> {
                    Log.e("解除用户权限", "成功")
                    // Both outcomes post to unBindUiStatus: true with a resource success text,
                    // false with the repository's error text. MyApplication._context must be set
                    // by now, or the !! throws.
                    unBindUiStatus.postValue(
                        UIStatusModel(
                            true,
                            MyApplication._context!!.getString(R.string.ShareListRepository_uBinUserDev_Success)
                        )
                    )
                }
                is DataResult.Error -> {
                    // Here response.exception is passed where the success branch passes a display
                    // string, so it becomes the status message.
                    Log.e("解除用户权限", "失败")
                    unBindUiStatus.postValue(
                        UIStatusModel(
                            false,
                            response.exception
                        )
                    )
                }
            }
        }
    }

    /**
     * Keeps response order and copies only userid into duserid and name; other ShareUserModel
     * fields keep their defaults. Two response entries yield two models, while an empty response
     * posts emptyList() so observers still get an update that clears the list.
     */
    private fun setShareUsers(shareUsersResp: List<GetShareUsersResp>) {
        if (!shareUsersResp.isEmpty()) {
            var shareUsers = mutableListOf<ShareUserModel>()
            for (shareusr in shareUsersResp) {
                var shareUser = ShareUserModel()
                shareUser.duserid = shareusr.userid
                shareUser.name = shareusr.name
                shareUsers.add(shareUser)
            }
            shareUsersData.postValue(shareUsers)
        } else shareUsersData.postValue(emptyList())
    }

}
