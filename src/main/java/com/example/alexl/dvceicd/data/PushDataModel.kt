/*
 * Generic pushed message that pairs an Int action with a typed data payload.
 */
package com.example.alexl.dvceicd.data

data class PushDataModel<T>(val action:Int,val data:T)
