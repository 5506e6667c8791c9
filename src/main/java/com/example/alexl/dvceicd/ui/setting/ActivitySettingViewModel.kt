/*
 * An empty ViewModel for the settings screen, with no state or methods.
 */
package com.example.alexl.dvceicd.ui.setting

import androidx.lifecycle.ViewModel

class ActivitySettingViewModel:ViewModel(){


}
