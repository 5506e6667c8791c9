/*
 * Declares an empty view model for the recharge package, with no state or logic.
 */
package com.example.alexl.dvceicd.ui.recharge

import androidx.lifecycle.ViewModel

class RechargeViewModel : ViewModel() {
}
