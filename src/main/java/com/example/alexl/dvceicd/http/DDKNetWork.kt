/*
 * Builds one Retrofit client with a ten-second whole-call timeout and Gson JSON conversion, takes
 * its base URL from the ddk.api.url system property when that property is set, and exposes the
 * DDKService implementation generated from it.
 */
package com.example.alexl.dvceicd.http

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DDKNetWork {

    private val retrofit = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .callTimeout(10, TimeUnit.SECONDS)
                .build()
        )
        .baseUrl(System.getProperty("ddk.api.url", "https://api.iot-service.example:8024"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()


    val apiService: DDKService = retrofit.create(DDKService::class.java)

}
