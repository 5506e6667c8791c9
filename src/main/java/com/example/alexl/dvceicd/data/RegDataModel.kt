/*
 * Holds one register's fields as an observable binding model, and supplies the static binding
 * adapters that render those fields into views. Every property setter stores its value and then
 * notifies its BR id, so bound views refresh one property at a time. setRegData assigns all
 * fourteen properties in one call and so fires fourteen notifications. The RecyclerView item type
 * comes from the data type, so that type must be set before the model is listed. The adapters map
 * the access mode to a Switch's enabled state, a string to its checked state, and raw values or
 * enum keys to display text.
 */
package com.example.alexl.dvceicd.data

import android.widget.Switch
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.alexl.dvceicd.BR
import com.example.alexl.dvceicd.http.WarnModel
import java.io.Serializable

//notifyPropertyChanged的参数为数据绑定生成的属性id
class RegDataModel() : BaseObservable(), MultiItemEntity,Serializable {
    /**
     * Each id passed to notifyPropertyChanged is the generated binding id for that property, taken
     * from BR by name, so adding or renaming a bindable property cannot leave a stale number that
     * refreshes the wrong view or none.
     */
    var regName: String? = null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.regName)
        }
    var address: Int? = null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.address)
        }
    var value: String? = null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.value)
        }
    var index
        :Int?= null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.index)
        }
    var unit: String? = null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.unit) //代表属性位Unit
        }

    var rw :RWModel?= null
        @Bindable get() = field
        set(value){
            field = value
            notifyPropertyChanged(BR.rw)
        }

    var modBus :ModBusTypeModel?= null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.modBus)
        }
    var data :DataTypeModel?= null
        @Bindable get() = field
        set(value){
            field = value
             notifyPropertyChanged(BR.data)
        }
    var enumvalue :Map<String,String>? = null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.enumvalue)
        }
    /**
     * Warning configuration; setRegData fills it from its parameter named warn, while the property
     * named warn takes isWarn instead.
     */
    var warnConf :WarnModel?= null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.warnConf)
        }

    var warn :Boolean?= null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.warn)
        }
    var ico :List<Any>?= null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.ico)
        }
    var ui :Int? = null
        @Bindable get() = field
        set(value){
            field = value
            notifyPropertyChanged(BR.ui)
        }
    var conf :List<RegDataModel>?= null
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.conf)
        }


    //配合recyclerview的多子项列表使用的类型
    override fun getItemType(): Int {
        // The item type is the ordinal of data, so data must be non-null or this throws;
        // reordering the DataTypeModel constants changes every item type number.
        return this.data!!.ordinal
    }

    //展示文字
    companion object{
    //switch绑定
        @BindingAdapter("android:enable")
        @JvmStatic
        fun setenable(switchView: Switch, rwModel: RWModel) {
            // Only RW enables the switch; R leaves it disabled.
            switchView.isEnabled = (rwModel == RWModel.RW)
        }
        @BindingAdapter("android:state")
        @JvmStatic
        fun setChecked(switchView: Switch, value: String) {
            // Checked only for the exact string "true"; "True", "1" or "" leave it unchecked.
            switchView.isChecked = (value == "true")
        }
    //枚举型
        //对于枚举型单独进行处理

    @BindingAdapter("android:enumvalue", "android:enummap")
    @JvmStatic
    fun setEnumValue(text: TextView, value: String?, map: Map<String,String>) {
            try {
                // A null or blank value shows the placeholder; otherwise the map lookup is shown,
                // so a key missing from the map sets the text to null. Any exception is swallowed
                // and leaves the text as it was.
                if (value?.isBlank() ?: true) {
                    text.text = "未定义"
                } else {
                    text.text = map[value]
                }
            }
            catch (_:Exception){

            }
    }

    //浮点型保留两位小数,整型取整显示
        @BindingAdapter("android:regvalue","android:datatype")
        @JvmStatic
        fun setRegValue(text :TextView, value :String,dataType: DataTypeModel){
            when(dataType){
               DataTypeModel.Bool -> throw NotImplementedError()
               DataTypeModel.Enum -> throw NotImplementedError()
               DataTypeModel.Float32 -> {
                   // A blank value keeps the previous text; e.g. "3.14159" shows "3.14", formatted
                   // with the default locale, so some locales print "3,14".
                   if (!value.isBlank()) {
                       text.text = value.toDouble().let { String.format("%.2f",it) }
                   }
               }
               DataTypeModel.Float64 -> {
                   if (!value.isBlank()) {
                       text.text = value.toDouble().let { String.format("%.2f",it) }
                   }
               }
               DataTypeModel.Int16 -> {
                   if (!value.isBlank()) {
                       // Integer types go through Double and "%.0f", which rounds half up: "12.5"
                       // shows "13", and "7" shows "7".
                       text.text = value.toDouble().let { String.format("%.0f",it) }
                   }
               }
               DataTypeModel.Int32 -> {
                   if (!value.isBlank()) {
                       text.text = value.toDouble().let { String.format("%.0f",it) }
                   }
               }
               DataTypeModel.String -> throw NotImplementedError()
               DataTypeModel.UInt16 -> {
                   if (!value.isBlank()) {
                       text.text = value.toDouble().let { String.format("%.0f",it) }
                   }
               }
               DataTypeModel.UInt32 -> {
                   if (!value.isBlank()) {
                       text.text = value.toDouble().let { String.format("%.0f",it) }
                   }
               }
               DataTypeModel.UInt64 -> {
                   // UInt64 also passes through Double, so values above 2^53 can lose their low
                   // digits: 9007199254740993 shows 9007199254740992.
                   if (!value.isBlank()) {
                       text.text = value.toDouble().let { String.format("%.0f",it) }
                   }
               }
            }
        }
    }



    /**
     * Every parameter defaults to null, so any argument left out clears that property rather than
     * keeping it. Each assignment goes through its setter and notifies separately.
     */
    fun setRegData(regName:String? = null,
                   address :Int? = null,
                   value :String? = null,
                   index :Int? = null,
                   unit :String? = null,
                   rw :RWModel?= null,
                   modBus :ModBusTypeModel? = null,
                   data :DataTypeModel?  = null,
                   enumvalue :Map<String,String>? = null,
                   warn :WarnModel? = null,
                   isWarn :Boolean? = null,
                   ico :List<Any>? = null,
                   ui :Int? = null,
                   conf :List<RegDataModel>? = null){
        this.regName = regName
        this.address =address
        this.value = value
        this.index = index
        this.unit = unit
        this.rw = rw
        this.modBus = modBus
        this.data = data
        this.enumvalue = enumvalue
        this.warnConf = warn
        this.warn = isWarn
        this.ico = ico
        this.ui = ui
        this.conf = conf
    }

}
