/*
 * Serializable holder of a chosen register with its device id, name, permissions and status, all
 * nullable and mutable.
 */
package com.example.alexl.dvceicd.data

import com.example.alexl.dvceicd.http.resq.Permissions
import java.io.Serializable

data class SelectReg(
    var devId :Int? = null,
    var devName :String? = null,
    var permi : Permissions? = null,
    var status : DeviceStatus? = null,
    var reg :RegDataModel?= null
):Serializable
