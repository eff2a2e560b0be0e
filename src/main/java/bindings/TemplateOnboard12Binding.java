package bindings;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;

/**
 * The binding of onboarding style 2's rate page (fragment_onboard_12_style_2): the two cards, of
 * which the page shows the one of the program.
 */
public final class TemplateOnboard12Binding extends BindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(com.melraria.foodtracker.trackmealpro.R.id.cardView1, 1);
        viewIdToIndex.put(com.melraria.foodtracker.trackmealpro.R.id.cardView2, 2);
    }

    public final MaterialCardView cardView1;
    public final MaterialCardView cardView2;

    public TemplateOnboard12Binding(final View root) {
        this(root, mapBindings(root, 3, viewIdToIndex));
    }

    private TemplateOnboard12Binding(final View root, final Object[] bindings) {
        super(root, 0, null);
        this.cardView1 = (MaterialCardView) bindings[1];
        this.cardView2 = (MaterialCardView) bindings[2];
        setRootTag(root);
    }
}
