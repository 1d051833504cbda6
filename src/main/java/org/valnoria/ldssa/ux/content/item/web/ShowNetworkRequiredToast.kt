/*
 * Shows a long toast with the network-required string through the application.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.R
import org.valnoria.mobile.ext.toastLong

internal fun ContentItemWebViewModel.showNetworkRequiredToast() {
    application.toastLong(R.string.network_required)
}
