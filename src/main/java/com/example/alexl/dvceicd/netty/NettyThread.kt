package com.example.alexl.dvceicd.netty

import android.util.Log
import com.example.alexl.dvceicd.http.DDKService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import java.net.Socket
import java.net.URI
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Keeps a connection to the cloud's push port (host of the API setting "ddk.api.url", port "ddk.push.port"),
 * signs in with the session and posts every pushed line {"action":…,"data":…} as its text: action 1 (PushData)
 * to "devPush", action 2 (PushDevStatus) to "devStatus". After a drop it connects again on its schedule.
 */
class NettyThread private constructor() {

    private var executor: ScheduledExecutorService? = null

    @Synchronized
    fun initScheduledThreadPoolExecutor() {
        if (executor != null) return
        executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "NettyThread").apply { isDaemon = true } }
        executor!!.scheduleWithFixedDelay({ connect() }, 0, 3, TimeUnit.SECONDS)
    }

    private fun connect() {
        if (DDKService.token.isEmpty()) return
        try {
            val host = URI(System.getProperty("ddk.api.url", "https://api.iot-service.example:8024")).host
            Socket(host, Integer.getInteger("ddk.push.port", 8025)).use { socket ->
                val signIn = JsonObject()
                signIn.addProperty("userid", DDKService.userid)
                signIn.addProperty("token", DDKService.token)
                socket.getOutputStream().write("$signIn\n".toByteArray())
                socket.getInputStream().bufferedReader().forEachLine { line ->
                    when (JsonParser.parseString(line).asJsonObject["action"].asInt) {
                        1 -> LiveEventBus.get("devPush", String::class.java).post(line)
                        2 -> LiveEventBus.get("devStatus", String::class.java).post(line)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("NettyThread", e.toString())
        }
    }

    companion object {
        private val instance = NettyThread()

        @JvmStatic
        fun getInstance() = instance
    }
}
