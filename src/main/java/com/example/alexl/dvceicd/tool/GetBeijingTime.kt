/*
 * Reads the current time from the Date header of a fixed web server, with 5-second connect and
 * read timeouts. If that fails, it falls back to the device clock.
 */
package com.example.alexl.dvceicd.tool

import android.util.Log

import java.net.URL
import java.net.URLConnection
import java.util.Date

object GetBeijingTime {
    fun getNetTime(): Date {
        val url: URL
        var uc: URLConnection? = null
        return try {
            url = URL("http://www.ntsc.ac.cn")//取得资源对象
            uc = url.openConnection()//生成连接对象
            uc.readTimeout = 5000
            uc.connectTimeout = 5000
            uc.connect() //发出连接
            // getDate gives milliseconds since the epoch from the Date header, or 0 when the
            // header is absent, which yields the 1970 epoch.
            val serverTime = uc.date //取得网站日期时间
            Log.e("获取在线时间", Date(serverTime).toString())
            Date(serverTime)
        } catch (e: Exception) {
            // Any failure, timeouts included, returns the local clock, so callers cannot tell a
            // network time from a fallback.
            Date()
        }
    }
}
