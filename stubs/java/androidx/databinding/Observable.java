// Stand-in for the androidx data binding runtime (not served by the registry).
package androidx.databinding;

/** An object whose property changes can be watched. */
public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId is a BR id, or 0 when every property changed. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
