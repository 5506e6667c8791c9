/*
 * Week-dialog confirm callback, passing a week text and a list of day numbers.
 */
package com.example.alexl.dvceicd.interfacee;

import java.util.List;

public interface Dialog_Week_PositiveButtonListener {
    void onWeekClick(String week, List<Integer> days);
}
