package included;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout whose children the including binding does not keep: it holds
 * the include's root only.
 */
public final class DependencyContainer implements ViewBinding {
    private final View rootView;

    private DependencyContainer(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DependencyContainer bind(View rootView) {
        return new DependencyContainer(rootView);
    }
}
