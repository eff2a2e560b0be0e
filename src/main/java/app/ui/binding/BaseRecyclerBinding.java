/*
 * Keeps one RecyclerView as a public final field; unlike the sibling bases, this constructor takes
 * it before the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends databinding.BindingBase {
  public final RecyclerView recyclerView;

  public BaseRecyclerBinding(RecyclerView recyclerView, View _root) {
    super(_root, 0, null);
    this.recyclerView = recyclerView;
  }
}
