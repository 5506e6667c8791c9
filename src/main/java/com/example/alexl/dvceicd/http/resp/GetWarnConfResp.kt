/*
 * Binds a WarnModel to an integer addr and an integer deviceid.
 */
package com.example.alexl.dvceicd.http.resp

import com.example.alexl.dvceicd.http.WarnModel

data class GetWarnConfResp(val addr: Int, val deviceid: Int, val warn: WarnModel)
