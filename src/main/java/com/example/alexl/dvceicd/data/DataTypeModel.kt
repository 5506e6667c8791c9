/*
 * Lists the data types, each with its own Int code from 0 (Bool) to 9 (String); the enum is
 * Serializable.
 */
package com.example.alexl.dvceicd.data

import java.io.Serializable

enum class DataTypeModel(val value:Int): Serializable {

    /// <summary>
    /// 布尔类型
    /// </summary>
    Bool(0),
    Int16(1),
    UInt16(2),
    Int32(3),
    UInt32(4),
    UInt64(5),
    Float32(6),
    Float64(7),
    Enum(8),
    String(9)
}
