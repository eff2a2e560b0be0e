/*
 * Holds final references to a MaterialCardView, a RecyclerView and a TextView, each set once by a
 * subclass constructor. The root view goes to the parent constructor with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class RecyclerCardBindingBase extends databinding.BindingBase {
   public final MaterialCardView cardView;
   public final RecyclerView recyclerView;
   public final TextView titleLabel;

   public RecyclerCardBindingBase(View view, MaterialCardView cardView, RecyclerView recyclerView, TextView titleLabel) {
      super(view, 0, null);
      this.cardView = cardView;
      this.recyclerView = recyclerView;
      this.titleLabel = titleLabel;
   }
}
