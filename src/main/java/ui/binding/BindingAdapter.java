/*
 * Recycler adapter base whose subclasses turn an item View into a ViewBinding and fill that
 * binding.
 */
package ui.binding;

import Ka.BaseRecyclerAdapter;

import androidx.viewbinding.ViewBinding;

import android.view.View;

public abstract class BindingAdapter extends BaseRecyclerAdapter {

    public abstract ViewBinding inflateBinding(View item);

    public abstract void bindView(ViewBinding binding);
}
