package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

/**
 * Binding of dialog_gender_info, the note shown from the gender page of onboarding. Its views are
 * static text, so only the root is bound.
 */
public final class DialogGenderInfoBinding extends BindingBase {
    public long dirtyFlags = -1L;

    public DialogGenderInfoBinding(View root) {
        this(root, BindingBase.mapBindings(root, 1, null));
    }

    private DialogGenderInfoBinding(View root, Object[] bindings) {
        super(root, 0, null);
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
