/*
 * Shows the message screen. onCreateView inflates fragment_message through data binding and
 * returns its root. onActivityCreated then fetches the fragment's FragmentMessageViewModel, which
 * holds no state.
 */
package com.example.alexl.dvceicd.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.alexl.dvceicd.R
import com.example.alexl.dvceicd.databinding.FragmentMessageBinding

class FragmentMessage : Fragment() {

    companion object {
        fun newInstance() = FragmentMessage()
    }

    lateinit var dataBinding: FragmentMessageBinding
    private lateinit var viewModel: FragmentMessageViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // outlives configuration changes.
        viewModel = ViewModelProvider(this).get(FragmentMessageViewModel::class.java)
    }

}
