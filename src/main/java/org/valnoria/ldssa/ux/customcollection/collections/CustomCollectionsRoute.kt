/*
 * Defines a single navigation route object identified by the string customCollections.
 */
package org.valnoria.ldssa.ux.customcollection.collections

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object CustomCollectionsRoute : SimpleNavFragmentRoute("customCollections")
