// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served).
package androidx.databinding;

/**
 * Normally generated to hand out instance binding adapters. This app's adapters are all static, so
 * the component carries nothing; it is only passed through to the generated bindings.
 */
public interface DataBindingComponent {
}
