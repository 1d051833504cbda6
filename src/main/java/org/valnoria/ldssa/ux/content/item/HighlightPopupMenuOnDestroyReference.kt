/*
 * Wraps the fragment's highlightPopupMenu as a mutable property reference bound to one fragment
 * instance, with get and set reading and writing it directly on that receiver.
 */
package org.valnoria.ldssa.ux.content.item

import kotlin.jvm.internal.MutablePropertyReference0Impl
import org.valnoria.ldssa.ui.widget.ContentHighlightPopupMenu

// Bound property reference to ContentItemFragment.highlightPopupMenu
internal class HighlightPopupMenuOnDestroyReference(fragment: ContentItemFragment) : MutablePropertyReference0Impl(
	fragment,
	ContentItemFragment::class.java,
	"highlightPopupMenu",
	"getHighlightPopupMenu()Lorg/valnoria/ldssa/ui/widget/ContentHighlightPopupMenu;",
	0
) {
	public override fun get(): Any? {
		return (receiver as ContentItemFragment).highlightPopupMenu
	}

	/**
	 * Casts to the non-null menu type, so setting null throws even though get may return null.
	 */
	public override fun set(value: Any?) {
		(receiver as ContentItemFragment).highlightPopupMenu = value as ContentHighlightPopupMenu
	}
}
