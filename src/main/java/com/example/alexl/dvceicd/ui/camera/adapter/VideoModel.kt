/*
 * Holds one camera's name, URL, record id and device id, and can be serialized. Changes to the
 * name and URL notify bound layouts so they redraw.
 */
package com.example.alexl.dvceicd.ui.camera.adapter

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.example.alexl.dvceicd.BR
import java.io.Serializable

class VideoModel :BaseObservable(), Serializable {

    @get:Bindable
    var cameraName: String? = null
        set(cameraName) {
            field = cameraName
            // generated data binding id of cameraName
            notifyPropertyChanged(BR.cameraName)
        }

    @get:Bindable
    var cameraUrl: String? = null
        set(cameraUrl) {
            field = cameraUrl
            // generated data binding id of cameraUrl
            notifyPropertyChanged(BR.cameraUrl)
        }

    var id:Int? = null
    var devId:Int? = null

    /**
     * Assigns through the property setters, so bound views refresh; id stays unchanged.
     */
    fun setCamera(name:String,url:String,devId:Int){
        cameraName = name
        cameraUrl = url
        this.devId = devId
    }
}
