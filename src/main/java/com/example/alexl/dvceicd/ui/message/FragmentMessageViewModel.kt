/*
 * Empty view model that FragmentMessage obtains through ViewModelProvider, scoped to that
 * fragment.
 */
package com.example.alexl.dvceicd.ui.message

import androidx.lifecycle.ViewModel

class FragmentMessageViewModel : ViewModel() {
}
