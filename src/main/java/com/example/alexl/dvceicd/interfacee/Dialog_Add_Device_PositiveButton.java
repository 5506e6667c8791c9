/*
 * Positive-button callback of the add-device dialog, taking an id and sn.
 */
package com.example.alexl.dvceicd.interfacee;

public interface Dialog_Add_Device_PositiveButton {
    void AddDevice(int id, int sn);
}
