/*
 * Observable, serializable container for a list of Task entries plus total and used counts; each
 * setter stores its value and notifies data binding through its BR id.
 */
package com.example.alexl.dvceicd.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.example.alexl.dvceicd.BR
import java.io.Serializable

class TimeTask : BaseObservable(), Serializable {
    @get:Bindable
    var tasks: List<Task>? = null
        set(value) {
            // Only replacing the list notifies here, while edits inside a Task notify through that
            // Task.
            field = value
            notifyPropertyChanged(BR.tasks)
        }
    @get:Bindable
    var total: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.total)
        }
    @get:Bindable
    var used: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.used)
        }
}
