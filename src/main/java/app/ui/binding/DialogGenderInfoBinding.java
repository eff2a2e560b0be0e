package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.melraria.foodtracker.trackmealpro.R;

import databinding.BindingBase;

/**
 * Binding of dialog_gender_info, the note shown from the gender page of onboarding (the sheet
 * LocalizedBottomSheet): static text and the done button that closes it.
 */
public final class DialogGenderInfoBinding extends BindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final View done;
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.done, 1);
    }

    public DialogGenderInfoBinding(View root) {
        this(root, BindingBase.mapBindings(root, 2, viewIds));
    }

    private DialogGenderInfoBinding(View root, Object[] bindings) {
        super(root, 0, null);
        done = (View) bindings[1];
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
