/*
 * Exposes the fragment's binding as a mutable property reference bound to one fragment instance,
 * with reads and writes passed straight through to that receiver.
 */
package org.valnoria.ldssa.ux.content.item

import kotlin.jvm.internal.MutablePropertyReference0Impl
import org.valnoria.ldssa.databinding.FragmentContentItemBinding

// Bound property reference to ContentItemFragment.binding
internal class ScrollPositionBindingReference(fragment: ContentItemFragment) : MutablePropertyReference0Impl(
	fragment,
	ContentItemFragment::class.java,
	"binding",
	"getBinding()Lorg/valnoria/ldssa/databinding/FragmentContentItemBinding;",
	0
) {
	public override fun get(): Any {
		return (receiver as ContentItemFragment).binding
	}

	/**
	 * The value is cast to FragmentContentItemBinding, so any other type throws
	 * ClassCastException.
	 */
	public override fun set(value: Any) {
		(receiver as ContentItemFragment).binding = value as FragmentContentItemBinding
	}
}
