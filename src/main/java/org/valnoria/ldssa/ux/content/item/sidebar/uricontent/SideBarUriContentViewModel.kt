/*
 * Subclasses BaseViewModel with Unit as its type argument, adding no members.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.uricontent

import org.valnoria.ldssa.ui.viewmodel.BaseViewModel

class SideBarUriContentViewModel : BaseViewModel<Unit>()
