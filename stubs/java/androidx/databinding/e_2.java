// Stand-in for the androidx data binding runtime (not served by the registry): the minified name of DataBindingComponent.
package androidx.databinding;

public interface e_2 {
}
