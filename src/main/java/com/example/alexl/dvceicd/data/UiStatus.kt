/*
 * Immutable screen state: progress flag, login response, error text, button-enabled flag.
 */
package com.example.alexl.dvceicd.data

import com.example.alexl.dvceicd.http.resp.LoginResp

data class UiStatus(
    val showProgress : Boolean,
    val showSuccess: LoginResp?,
    val showError: String?,
    val enableLoginBt: Boolean)
