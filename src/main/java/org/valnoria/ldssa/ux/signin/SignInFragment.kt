/*
 * Gives the base WAM sign-in fragment its auth service and prefs from injected fields.
 */
package org.valnoria.ldssa.ux.signin

import javax.inject.Inject

import org.valnoria.ldsaccount.okta.prefs.WamPrefs
import org.valnoria.ldsaccount.ux.wam.BaseWamSignInFragment
import org.valnoria.ldsaccount.wam.WamAccountAuth
import org.valnoria.ldssa.inject.Injector

class SignInFragment : BaseWamSignInFragment() {
    @Inject
    lateinit var wamAccountAuth: WamAccountAuth

    @Inject
    lateinit var wamPrefs: WamPrefs

    override val authService: WamAccountAuth
        get() = wamAccountAuth

    override val accountPrefs: WamPrefs
        get() = wamPrefs

    /**
     * Injection at construction fills the lateinit fields; the getters would throw if read before
     * it.
     */
    init {
        Injector.get().inject(this)
    }
}
