package org.valnoria.ldssa.ux.content.item

// Does nothing when invoked.
internal val FullScreenModeToggleListener = {
}
