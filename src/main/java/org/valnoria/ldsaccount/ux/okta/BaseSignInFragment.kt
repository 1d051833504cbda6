/*
 * Gives sign-in fragments shared helpers: a LiveData observer bound to the view lifecycle that
 * skips null values, and calls that show or hide the soft keyboard.
 */
package org.valnoria.ldsaccount.ux.okta

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import timber.log.Timber

abstract class BaseSignInFragment : Fragment() {

    /**
     * Registers with viewLifecycleOwner, so it must be called once the view exists, and
     * observation stops when the view is destroyed; the returned Observer allows removing it
     * earlier.
     */
    protected fun <T : Any> LiveData<T>.observeKt(onValueChanged: (t: T) -> Unit): Observer<T> =
        Observer<T> { data ->
            if (data != null) {
                onValueChanged(data)
            } else {
                Timber.w("Cannot post null value to a non-null LiveData")
            }
        }.also { observe(viewLifecycleOwner, it) }

    fun showKeyboardAndRequestFocus(view: View) {
        view.requestFocus()
        val imm = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        val view = activity?.currentFocus
        // With no focused view there is no window token to hide from, so the window's soft input
        // state is set to hidden instead.
        if (activity == null || view == null) {
            requireActivity().window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        } else {
            val imm = view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
