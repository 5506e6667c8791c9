/*
 * Turns network calls and server response envelopes into DataResult values for repositories that
 * extend this class. safeApiResult runs a suspending call and turns any thrown Exception into an
 * Error. executeResponse reads the envelope's code and returns Success with its data only when the
 * code equals 操作成功 (0). Both methods read strings through MyApplication._context, which must be
 * non-null when an error path runs.
 */
package com.example.alexl.dvceicd.http.api

import android.util.Log
import com.alex.testhttp.getwarn.model.BaseResult
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.main.MyApplication
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.coroutineScope

open class BaseRepository {
    suspend fun <T : Any> safeApiResult(call: suspend () -> DataResult<T>, errorMessage: String): DataResult<T> {
        return try {
            return call()
        } catch (e: Exception) {
            Log.e("errorMessage", errorMessage)
            Log.e("BaseRepository", e.toString())
            // Timeouts are spotted by an exact match on the exception's toString, so an exception
            // with any other text falls back to the caller's errorMessage.
            if (e.toString() == "java.io.InterruptedIOException: timeout") {
                DataResult.Error(MyApplication._context!!.getString(R.string.BaseRepository_timeout))
            } else {
                DataResult.Error(errorMessage)
            }
        }
    }
    suspend fun <T : Any> executeResponse(response: BaseResult<T>):
            DataResult<T> {
        return coroutineScope {
            if (response.code == Code.操作成功.code) {
                DataResult.Success(response.data)
            } else {
                // An invalid token posts "无效Token" on the "userStatus" LiveEventBus channel so
                // listeners can react, and it returns a generic network error instead of the
                // code's name.
                if (response.code == Code.无效Token.code) {
                    LiveEventBus.get<String>("userStatus").post("无效Token")
                    return@coroutineScope DataResult.Error(MyApplication._context!!.getString(R.string.BaseRepository_neterror))
                }
                Log.e("Error", "错误代码 : ${response.code}---错误信息 : ${response.msg}")
                // Codes with no constant in Code resolve to "未知错误".
                DataResult.Error(Code.getErrorMessage(response.code))
            }
        }
    }
}
