package com.example.alexl.dvceicd.http.resq

data class UbinSharDev(
    val deviceid: Int,
    val userid: Int
)
