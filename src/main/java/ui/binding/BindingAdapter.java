package ui.binding;

import Ka.BaseRecyclerAdapter;

import B1.RootBinding;

import android.view.View;

/**
 * Subclasses turn an item view into a binding, then fill that binding in bindView.
 */
public abstract class BindingAdapter extends BaseRecyclerAdapter {

    public abstract RootBinding inflateBinding(View item);

    public abstract void bindView(RootBinding binding);
}
