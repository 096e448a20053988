package androidx.databinding;

/**
 * Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler
 * generates for an app; the app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
