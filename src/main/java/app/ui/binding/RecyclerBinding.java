/*
 * Holds one RecyclerView in a final field, taking it before the root, the reverse of the other
 * abstract bindings' argument order.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public abstract class RecyclerBinding extends BindingBase 
{

  public final RecyclerView recyclerView;

  public RecyclerBinding(androidx.recyclerview.widget.RecyclerView recyclerView
    ,@androidx.annotation.NonNull View root) 
  {
    super(root, 0, null);
    this.recyclerView=recyclerView;
  }
}
