package org.valnoria.ldssa.ui.olduikit;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class ViewBindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    /**
     * Reference to initialized ViewBinding item.
     *
     * @param binding this class will render this ViewBinding
     */
    public ViewBindingViewHolder(T binding) {
        // The binding's root becomes itemView, so the binding must already be inflated when passed
        // in.
        super(binding.getRoot());
        this.binding = binding;
    }
}
