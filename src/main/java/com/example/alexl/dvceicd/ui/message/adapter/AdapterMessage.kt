/*
 * Declares AdapterMessage as an empty class with no members or behaviour.
 */
package com.example.alexl.dvceicd.ui.message.adapter

class AdapterMessage {
}
