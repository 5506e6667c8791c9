/*
 * Observable, serializable record of one task entry: its open and close times, enabled flag, week
 * list, register address and name. Each property setter stores its value, then fires
 * notifyPropertyChanged with its BR id, so bound layouts refresh. The companion's static binding
 * adapters let layouts bind a Boolean to a Switch's checked state and Dates to TextViews as
 * hour:minute text. setTimeValue fills most fields in one call.
 */
package com.example.alexl.dvceicd.data

import android.widget.Switch
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.example.alexl.dvceicd.BR
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

class Task : BaseObservable(), Serializable {
    companion object{
        @JvmStatic
        @BindingAdapter("android:state")
        fun setChecked(switch: Switch, isOn:Boolean) {
            switch.isChecked = isOn
        }

        @JvmStatic
        @BindingAdapter("android:opentime")
        fun setOpenTime(textView: TextView, date:Date) {
            // Uses a 24-hour pattern in the default locale and time zone, so 14:05 shows as
            // "14:05". A new formatter is built on every call.
            textView.text = SimpleDateFormat("HH:mm").format(date)
        }

        @JvmStatic
        @BindingAdapter("android:closetime")
        fun setCloseTime(textView: TextView, date:Date) {
            textView.text = SimpleDateFormat("HH:mm").format(date)
        }
    }
    @get:Bindable
    var closeTime: Date?  = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.closeTime)
        }

    @get:Bindable
    var enable: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.enable)
        }

    @get:Bindable
    var id: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.id)
        }

    @get:Bindable
    var openTime: Date?  = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.openTime)
        }

    @get:Bindable
    var regAddr: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.regAddr)
        }

    @get:Bindable
    var regName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.regName)
        }

    @get:Bindable
    var week: List<Int>? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.week)
        }

    /**
     * Assigns six fields, each firing its own notification, and leaves regName unchanged.
     */
    fun setTimeValue(
        closeTime: Date?,
        enable: Boolean?,
        id: Int?,
        openTime: Date?,
        regAddr: Int?,
        week: List<Int>?
    ) {
        this.closeTime = closeTime
        this.enable = enable
        this.openTime = openTime
        this.id = id
        this.regAddr = regAddr
        this.week = week
    }
}
