/*
 * Property delegate that stores a nullable String extra on an Intent, so an Intent extension
 * property reads and writes that extra directly.
 */
package com.example.alexl.dvceicd.tool

import android.content.Intent

import kotlin.reflect.KProperty

class IntentExtraString(private val key: String? = null) {

    /**
     * With no key given, the property name becomes the extra name, so a property named title uses
     * the extra "title".
     */
    private fun getExtraName(property: KProperty<*>) = key ?: property.name

    operator fun getValue(intent: Intent, property: KProperty<*>): String? {
        return intent.getStringExtra(getExtraName(property))
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, value: String?) {
        intent.putExtra(getExtraName(property), value)
    }
}
