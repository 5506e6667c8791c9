/*
 * Holds one message's date in a mutable data class, which generates equals, hashCode, copy and
 * toString from it.
 */
package com.example.alexl.dvceicd.ui.message.bean

import java.util.Date

data class MessageModel(var date: Date
)
