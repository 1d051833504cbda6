package org.valnoria.mobile.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder that inflates [layoutId] with data binding and holds the [binding].
 */
open class BindingViewHolder<out T : ViewDataBinding>(
    val binding: T,
) : RecyclerView.ViewHolder(binding.root) {
    constructor(@LayoutRes layoutId: Int, parent: ViewGroup) :
        this(DataBindingUtil.inflate<T>(LayoutInflater.from(parent.context), layoutId, parent, false))
}
