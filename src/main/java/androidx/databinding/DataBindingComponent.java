package androidx.databinding;

/**
 * The binding component type that the bindings take; the app has no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
