/*
 * Device states with Int codes 0 to 3. The companion maps a raw code to a localized string
 * resource through the application context.
 */
package com.example.alexl.dvceicd.data

import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.main.MyApplication

enum class DeviceStatus(val status:Int){
    离线(0),
    在线(1),
    报警(2),
    欠费(3);

    companion object {
        /**
         * Checks status against each constant's code in turn and returns an empty string for any
         * code outside 0..3. The !! throws if MyApplication._context is null.
         */
        fun getDevStatusMessage(status: Int): String {
            return if (status == 离线.status) {
                MyApplication._context!!.resources.getString(R.string.devStatus_off)
            } else if (status == 在线.status) {
                MyApplication._context!!.resources.getString(R.string.devStatus_on)
            } else if (status == 报警.status) {
                MyApplication._context!!.resources.getString(R.string.devStatus_warn)
            } else if (status == 欠费.status) {
                MyApplication._context!!.resources.getString(R.string.devStatus_Arrears)
            } else {
                ""
            }
        }
    }
}
