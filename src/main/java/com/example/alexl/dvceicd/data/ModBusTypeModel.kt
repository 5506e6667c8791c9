package com.example.alexl.dvceicd.data

import java.io.Serializable

/**
 * value holds the type code, from 0x01 to 0x04.
 */
enum class ModBusTypeModel(val value:Int):Serializable {
    /// <summary>
    /// 线圈
    /// </summary>
    Coil(0x01),

    /// <summary>
    /// 只读寄存器
    /// </summary>
    Dis(0x02),

    /// <summary>
    /// 只读寄存器
    /// </summary>
    RegR(0x03),

    /// <summary>
    /// 读写寄存器
    /// </summary>
    RegRW(0x04);
}
