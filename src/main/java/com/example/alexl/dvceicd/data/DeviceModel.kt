/*
 * Observable, serializable device state for data binding. Each property setter stores its value
 * and then calls notifyPropertyChanged with the matching BR id, so bound views refresh. setValue
 * replaces all six properties in one call, and the companion's adapter shows a DeviceStatus in a
 * TextView.
 */
package com.example.alexl.dvceicd.data

import android.graphics.Color
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.example.alexl.dvceicd.BR
import com.example.alexl.dvceicd.http.resq.Permissions
import java.io.Serializable

class DeviceModel:BaseObservable(), Serializable
{
    companion object{
        /**
         * Static binding adapter for the android:devstate attribute. It shows the enum constant's
         * name as the text and colours it green for 在线, black for 离线, and red for both 报警 and 欠费.
         */
        @JvmStatic
        @BindingAdapter("android:devstate")
        fun setDevState(textView: TextView, deviceState: DeviceStatus){

            textView.text=deviceState.name
            // The when covers all four DeviceStatus constants, so every state gets a colour.
            when(deviceState){
                DeviceStatus.在线  ->textView.setTextColor(Color.parseColor("#02970C"))
                DeviceStatus.离线 ->textView.setTextColor(Color.parseColor("#000000"))
                DeviceStatus.报警 ->textView.setTextColor(Color.RED)
                DeviceStatus.欠费 ->textView.setTextColor(Color.RED)

            }

       }
    }

    var deviceIco: List<Any?>? =null
        @Bindable get

        set(value) {
            field = value
            notifyPropertyChanged(BR.deviceIco)
        }

    var deviceName: String?= null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.deviceName)
        }

    var deviceState: DeviceStatus?=null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.deviceState)
        }

    var deviceid: Int?=null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.deviceid)
        }

    var permission: Permissions?=null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.permission)
        }

    var registers: List<RegDataModel>? = null
        @Bindable get
        set(value) {
            field=value
            notifyPropertyChanged(BR.registers)
    }

    // Each omitted argument defaults to null, so a partial call clears the other properties. Every
    // assignment goes through its setter and fires its own notification, which means six
    // notifications per call.
    fun setValue(name:String?=null,id:Int?=null,deviceState: DeviceStatus?=null,deviceIco:List<Any?>?=null,
                 permission: Permissions?=null,registers: List<RegDataModel>?=null){
        deviceName=name
        deviceid=id
        this.deviceState=deviceState
        this.deviceIco=deviceIco
        this.permission=permission
        this.registers=registers
    }
}
