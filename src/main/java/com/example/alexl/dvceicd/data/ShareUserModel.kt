/*
 * Observable holder of a user name and duserid, with each setter storing the value and then
 * notifying data-binding observers of that property.
 */
package com.example.alexl.dvceicd.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.example.alexl.dvceicd.BR

class ShareUserModel : BaseObservable() {
    @get:Bindable
    var name: String? = null
        set(value) {
            field = value
            // The notification comes after the assignment, so bound views read the new value.
            notifyPropertyChanged(BR.name)
        }
    @get:Bindable
    var duserid: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.duserid)
        }
}
