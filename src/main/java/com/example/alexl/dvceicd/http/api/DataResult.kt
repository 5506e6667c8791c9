/*
 * Models an API outcome as Success with non-null data, or Error with only a message string.
 */
package com.example.alexl.dvceicd.http.api

sealed class DataResult<out T : Any>{
    data class Success<out T : Any>(val data: T):DataResult<T>()
    /**
     * With Nothing and out variance, one Error value can stand for DataResult of any T.
     */
    data class Error(val exception: String):DataResult<Nothing>()
    override fun toString():String{
        return when(this){
            is Success ->"Success[data=$data]"
            is Error ->"Error[exception=$exception]"
        }
    }
}
