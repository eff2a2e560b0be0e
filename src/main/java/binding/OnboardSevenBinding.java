package binding;

import android.util.SparseIntArray;
import android.view.View;

import com.melraria.foodtracker.trackmealpro.R;

import databinding.BindingBase;

/**
 * Binding of fragment_onboard_7, the onboarding page whose only control is the next button.
 */
public final class OnboardSevenBinding extends BindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final View nextButton;
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.nextButton, 1);
    }

    public OnboardSevenBinding(View root) {
        this(root, BindingBase.mapBindings(root, 2, viewIds));
    }

    private OnboardSevenBinding(View root, Object[] bindings) {
        super(root, 0, null);
        nextButton = (View) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
