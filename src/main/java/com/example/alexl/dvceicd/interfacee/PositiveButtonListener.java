/*
 * Confirm callback that hands back a single Date.
 */
package com.example.alexl.dvceicd.interfacee;

import java.util.Date;

public interface PositiveButtonListener {
    void onDataItemClick(Date date);
}
