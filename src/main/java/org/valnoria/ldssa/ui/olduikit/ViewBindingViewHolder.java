package org.valnoria.ldssa.ui.olduikit;

import androidx.recyclerview.widget.RecyclerView$ViewHolder;
import androidx.viewbinding.ViewBinding;

public abstract class ViewBindingViewHolder extends RecyclerView$ViewHolder {
    public final ViewBinding binding;

    /**
     * Reference to initialized ViewBinding item.
     *
     * @param binding this class will render this ViewBinding
     */
    public ViewBindingViewHolder(ViewBinding binding) {
        // The binding's root becomes itemView, so the binding must already be inflated when passed
        // in.
        super(binding.getRoot());
        this.binding = binding;
    }
}
