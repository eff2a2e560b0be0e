package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of single_text_item: the row is its one text (the add row at the end of a selection
 * list).
 */
public final class SingleTextItemBinding extends SingleTextBaseBinding {
  public long mDirtyFlags = -1;

  public SingleTextItemBinding(View root) {
    this(root, databinding.BindingBase.mapBindings(root, 1, null));
  }

  private SingleTextItemBinding(View root, Object[] bindings) {
    super(root, (TextView) bindings[0]);
    ((TextView) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
}
