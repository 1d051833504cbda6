package org.valnoria.ldssa.model.restictions

import android.content.RestrictionsManager

/**
 * Gives access to the app restrictions that a device management app set for this app.
 */
class RestrictionsUtil(val restrictionsManager: RestrictionsManager)
