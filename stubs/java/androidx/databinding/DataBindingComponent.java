// Stand-in for the androidx data binding runtime (not served by the registry).
package androidx.databinding;

/**
 * Component handed to binding constructors; nothing implements it and only null is passed. It is a class
 * under both minified names: the top-level e_2 interface, and ViewDataBinding.e_2, the name that an
 * `e_2` parameter resolves to inside a binding class body (the inherited member type shadows the import).
 */
public abstract class DataBindingComponent extends ViewDataBinding.e_2 implements androidx.databinding.e_2 {
    protected DataBindingComponent() {
        super(0);
    }
}
