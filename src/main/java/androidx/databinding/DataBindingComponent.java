package androidx.databinding;

/**
 * The component interface the data-binding compiler would write: no instance binding adapters.
 */
public interface DataBindingComponent {
}
