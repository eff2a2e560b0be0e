/*
 * Holds the 23 views of a food entry layout in public final fields, filled once by a subclass
 * constructor such as FoodDetailBinding. The constructor copies each argument into the field of
 * the same name. The views never change after construction, and the class adds no behavior beyond
 * storing them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

/**
 * Abstract; instances exist only through subclasses that look the views up.
 */
public abstract class FoodEntryBinding extends BindingBase {
    /**
     * One of two EditText fields, with quantityInput. The constructor takes quantityInput seventh
     * and gramsInput tenth, after the root.
     */
    public final EditText gramsInput;

    /**
     * The only RecyclerView in this binding.
     */
    public final RecyclerView ingredientList;

    public final TextView caloriesLabel;

    public final TextView carbsLabel;

    public final TextView dateLabel;

    public final ImageView deleteButton;

    public final TextView energyLabel;

    public final TextView extraLabel;

    public final TextView fatLabel;

    public final TextView hintLabel;

    public final ImageView icon;

    public final TextView mealLabel;

    public final TextView nameLabel;

    public final TextView notesLabel;

    public final TextView priceLabel;

    public final TextView proteinLabel;

    public final EditText quantityInput;

    public final TextView servingLabel;

    public final TextView statusLabel;

    public final TextView totalLabel;

    public final TextView unitLabel;

    public final LinearLayout footerContainer;

    public final LinearLayout container;

    /**
     * Sixteen of the parameters are TextViews, so swapping two of them in a subclass call compiles
     * yet wires the wrong labels. Keep each subclass's argument list aligned with this order.
     */
    public FoodEntryBinding(View rootView, ImageView icon, TextView nameLabel, TextView priceLabel, TextView caloriesLabel, TextView proteinLabel, TextView fatLabel, EditText quantityInput, TextView unitLabel, TextView carbsLabel, EditText gramsInput, LinearLayout container, ImageView deleteButton, TextView servingLabel, TextView totalLabel, TextView notesLabel, RecyclerView ingredientList, LinearLayout footerContainer, TextView energyLabel, TextView dateLabel, TextView mealLabel, TextView statusLabel, TextView hintLabel, TextView extraLabel) {
        // The root goes to BindingBase with 0 and null. No view argument is checked, so a null is
        // stored as is.
        super(rootView, 0, null);
        this.icon = icon;
        this.nameLabel = nameLabel;
        this.priceLabel = priceLabel;
        this.caloriesLabel = caloriesLabel;
        this.proteinLabel = proteinLabel;
        this.fatLabel = fatLabel;
        this.quantityInput = quantityInput;
        this.unitLabel = unitLabel;
        this.carbsLabel = carbsLabel;
        this.gramsInput = gramsInput;
        this.container = container;
        this.deleteButton = deleteButton;
        this.servingLabel = servingLabel;
        this.totalLabel = totalLabel;
        this.notesLabel = notesLabel;
        this.ingredientList = ingredientList;
        this.footerContainer = footerContainer;
        this.energyLabel = energyLabel;
        this.dateLabel = dateLabel;
        this.mealLabel = mealLabel;
        this.statusLabel = statusLabel;
        this.hintLabel = hintLabel;
        this.extraLabel = extraLabel;
    }
}
