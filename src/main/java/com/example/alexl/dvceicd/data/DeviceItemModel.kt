/*
 * Observable list item holding a nullable name and id; each setter stores the value and then calls
 * notifyPropertyChanged, so bound views refresh.
 */
package com.example.alexl.dvceicd.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.example.alexl.dvceicd.BR

class DeviceItemModel:BaseObservable() {

    var name: String?=null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }
    var id: Int?=null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.id)
        }
    /**
     * Assigns through both setters, so this fires two change notifications.
     */
    fun set( name: String?, id: Int?){
        this.name=name
        this.id=id

    }
}
