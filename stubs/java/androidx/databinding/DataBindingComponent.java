// Stand-in for the androidx data binding runtime (not served by the registry).
package androidx.databinding;

/** Component handed to binding constructors; nothing implements it and only null is passed. */
public interface DataBindingComponent {
}
