/*
 * Builds spinner and list contents from a shared, mutable list of device models held in a
 * companion object. Each lookup filters that list by device id and walks the device's registers.
 * Numeric registers become spinner entries, writable Bool registers feed timed tasks, and register
 * counts and names are found by index or address. Callers must fill deviceModel first; an empty
 * list gives empty results.
 */
package com.example.alexl.dvceicd.main

import com.example.alexl.dvceicd.data.DataTypeModel
import com.example.alexl.dvceicd.data.DeviceModel
import com.example.alexl.dvceicd.data.RWModel
import com.example.alexl.dvceicd.data.RegDataModel
import com.example.alexl.dvceicd.http.resp.RegSpinner
import com.example.alexl.dvceicd.ui.camera.adapter.DevSpinner

class PublicResources {
    companion object {
        /**
         * Every lookup below reads this list at call time, so results follow its current contents.
         */
        var deviceModel: MutableList<DeviceModel> = mutableListOf()

        fun getRegArray(dev: Int): MutableList<RegSpinner> {
            val array = mutableListOf<RegSpinner>()
            // If two devices share an id, the registers of both are added. registers!! throws if a
            // matching device has a null register list.
            deviceModel.filter { it.deviceid == dev }.forEach { device ->
                device.registers!!.forEach {
                    // Bool and all unlisted types are skipped; only the seven numeric types listed
                    // produce entries.
                    when (it.data) {
                        //过滤字节
                        DataTypeModel.Bool -> {
                        }
                        DataTypeModel.Float32,
                        DataTypeModel.Float64,
                        DataTypeModel.Int16,
                        DataTypeModel.Int32,
                        DataTypeModel.UInt16,
                        DataTypeModel.UInt32,
                        DataTypeModel.UInt64 -> {
                            // return@forEach skips only this register when its name or address is
                            // null, and the loop moves on to the next one.
                            RegSpinner(it.regName ?: return@forEach, it.address ?: return@forEach).run {
                                array.add(this)
                            }
                        }
                        else -> {}
                    }
                }
            }
            return array
        }

        fun getDevIDName(): MutableList<DevSpinner> {
            // Index 0 is always the placeholder with id -1, so each device's spinner position is
            // one more than its list index.
            val array = mutableListOf(DevSpinner(-1, "未绑定设备"))
            deviceModel.forEach {
                DevSpinner(it.deviceid ?: return@forEach, it.deviceName ?: return@forEach).run {
                    array.add(this)
                }
            }
            return array
        }

        fun getRegArrayListNum(dev: Int): MutableList<Int> {
            val array = mutableListOf<Int>()
            deviceModel.filter { it.deviceid == dev }.forEach { device ->
                (device.registers?.size ?: 0).run {
                    for (i in 1..this) {
                        array.add(i)
                    }
                }
            }
            return array
        }
    }

    /**
     * Unlike the companion functions, this needs a PublicResources instance, but it reads the same
     * companion list.
     */
    fun getTimeTaskAddr(dev: Int): MutableList<RegDataModel> {
        val array = mutableListOf<RegDataModel>()
            deviceModel.filter { it.deviceid == dev }.forEach { device ->
                device.registers!!.forEach {
                    if (it.data == DataTypeModel.Bool && it.rw == RWModel.RW) {
                        array.add(it)
                    }
                }
            }
            return array
    }

    fun getRegName(dev: Int, regaddr: Int): String {
        // Any exception, such as a null register list or a null name, is swallowed and ends in an
        // empty string, as does an unmatched address.
        try {
            deviceModel.filter { it.deviceid == dev }.forEach { device ->
                device.registers!!.forEach {
                    if (it.address == regaddr) {
                        // This non-local return leaves getRegName from inside both lambdas with
                        // the first register whose address matches.
                        return it.regName!!
                    }
                }
            }
        }catch(e:Exception){

        }
        return ""
    }


}
