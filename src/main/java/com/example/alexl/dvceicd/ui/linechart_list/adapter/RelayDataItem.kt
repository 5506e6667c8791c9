/*
 * Holds one relay history entry, a time and a string value, as an observable that notifies bound
 * views whenever either property is set. It also supplies two binding adapters that render entries
 * into TextViews: one turns the value into a colored status word, and one formats the time.
 */
package com.example.alexl.dvceicd.ui.linechart_list.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.example.alexl.dvceicd.BR
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("ResourceAsColor")
class RelayDataItem: BaseObservable() {
    companion object{
        @JvmStatic
        @BindingAdapter("android:relaysatus")
        fun setRelayStatus(relayTv: TextView, relayValue: String) {
            // Any string other than "true" or "false" leaves the text and color untouched, so a
            // recycled view keeps its previous content.
            when(relayValue) {
                "true" -> {
                    //闭合
                    relayTv.text = "闭合"
                    relayTv.setTextColor(Color.parseColor("#02970C"))
                }
                "false" -> {
                    //断开
                    relayTv.text = "断开"
                    relayTv.setTextColor(Color.parseColor("#000000"))
                }
            }
        }

        @JvmStatic
        @BindingAdapter("android:relaysatusDate")
        fun setRelayStatusTime(dateTv: TextView, relayDate: Date) {
            // Shows month, day and 24-hour time with seconds, with no year.
            val dateFormatString = SimpleDateFormat("MM/dd HH:mm:ss", Locale.CHINA).format(relayDate)
            dateTv.text = dateFormatString
        }
    }

    @Bindable
    var time: Date? = null
        set(value) {
            field = value
            // generated data binding id of "time"
            notifyPropertyChanged(BR.time)
        }

    @Bindable
    var value: String? = null
        set(value) {
            field = value
            // generated data binding id of "value"
            notifyPropertyChanged(BR.value)
        }

    /**
     * Fires two notifications, time first and then value.
     */
    fun setValue(time: Date?, value: String?) {
        this.time = time
        this.value = value
    }

}
