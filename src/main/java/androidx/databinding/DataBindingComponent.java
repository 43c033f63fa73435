package androidx.databinding;

/**
 * The component that the data-binding compiler would generate. The app's layouts use no binding
 * adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
