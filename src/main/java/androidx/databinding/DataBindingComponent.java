package androidx.databinding;

/**
 * The app's binding component. The data binding compiler writes this interface for every app; this
 * app's layouts use no binding adapters that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
