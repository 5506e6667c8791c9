/*
 * Assigns a fixed integer id to each bindable property name, from 0 to 52, in sorted name order.
 * DataBinderMapperImpl.InnerBrLookup holds the reverse table from id to name, so both must list
 * the same names with the same numbers.
 */
package com.example.alexl.dvceicd;

public class BR {
  /**
   * Id 0 is the one the data binding library's notifyChange passes to signal that every property
   * changed, so it must stay 0.
   */
  public static final int _all = 0;

  /**
   * Sorts first among the named ids because uppercase letters come before lowercase in character
   * order.
   */
  public static final int TimeregData = 1;

  public static final int aboutintent = 2;

  public static final int address = 3;

  public static final int camera = 4;

  public static final int cameraName = 5;

  public static final int cameraUrl = 6;

  public static final int click = 7;

  public static final int closeTime = 8;

  public static final int conf = 9;

  public static final int data = 10;

  public static final int device = 11;

  public static final int deviceIco = 12;

  public static final int deviceName = 13;

  public static final int deviceState = 14;

  public static final int deviceid = 15;

  public static final int duserid = 16;

  public static final int enable = 17;

  public static final int enums = 18;

  public static final int enumvalue = 19;

  public static final int ico = 20;

  public static final int id = 21;

  public static final int index = 22;

  public static final int lineChart = 23;

  public static final int modBus = 24;

  public static final int name = 25;

  /**
   * Names are case-sensitive, so onClick (26) and onclick (27) are separate properties with
   * separate ids.
   */
  public static final int onClick = 26;

  public static final int onclick = 27;

  public static final int openTime = 28;

  public static final int permission = 29;

  public static final int regAddr = 30;

  public static final int regName = 31;

  public static final int regcoil = 32;

  public static final int regenum = 33;

  public static final int registers = 34;

  public static final int reglyHistoryData = 35;

  public static final int regread = 36;

  public static final int regvalue = 37;

  public static final int rw = 38;

  public static final int shareuser = 39;

  public static final int task = 40;

  public static final int tasks = 41;

  public static final int time = 42;

  public static final int total = 43;

  public static final int ui = 44;

  public static final int unit = 45;

  public static final int used = 46;

  public static final int value = 47;

  public static final int video = 48;

  public static final int viewmodel = 49;

  public static final int warn = 50;

  public static final int warnConf = 51;

  public static final int week = 52;
}
