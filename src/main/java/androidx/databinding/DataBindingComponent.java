package androidx.databinding;

/**
 * The binding adapters' component, which data binding generates per app; this app's layouts use
 * none of their own.
 */
public interface DataBindingComponent {
}
