/*
 * Holds a row's ViewBinding, using its root view as the item view; adapter and callback start null
 * until assigned.
 */
package ui.binding;

import Ka.BaseRecyclerAdapter;
import Ka.ItemListener;
import Ka.ViewHolderListener;
import Ka.ViewHolderSetup;

import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.w0_2;

public final class BindingViewHolder extends w0_2 {

    public final ViewBinding binding;
    public BaseRecyclerAdapter adapter;
    public ItemListener callback;

    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());

        new ViewHolderSetup(this);
        this.binding = binding;
    }

    /**
     * Field initializers run right after super(), so this listener exists before ViewHolderSetup
     * is created in the constructor.
     */
    public final ViewHolderListener clickListener = new ViewHolderListener(this, 0);

}
