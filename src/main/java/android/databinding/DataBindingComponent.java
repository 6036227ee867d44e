package android.databinding;

/**
 * The component that data binding hands to each binding; the app's adapters are static, so it
 * holds none.
 */
public interface DataBindingComponent {
}
