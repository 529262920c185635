// Stand-in for the androidx data binding runtime (not served by the registry).
// It has the runtime's own names; the bindings implement executeBindings, hasPendingBindings, invalidateAll
// and onFieldChange.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.pririnex.compass.R;

public abstract class ViewDataBinding extends BaseObservable {
    protected static final int SDK_INT = Build.VERSION.SDK_INT;

    /** Makes the listener that watches one local field of a binding. */
    protected interface CreateWeakListener {
        FieldListener create(ViewDataBinding binding, int localFieldId);
    }

    protected static final CreateWeakListener CREATE_PROPERTY_LISTENER = PropertyListener::new;
    private static final CreateWeakListener CREATE_LIVE_DATA_LISTENER = LiveDataListener::new;

    /** The root view, under the three names the code reads. */
    public final View mRoot;
    public final View rootView;
    public final View root;
    /** The binding this one is included in, or null. */
    public ViewDataBinding mContainingBinding;

    private final FieldListener[] localFieldObservers;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        // This runs even when the root view is detached; on API 19 and later the androidx runtime
        // instead waits for the root to be attached to a window before executing the bindings.
        executePendingBindings();
    };
    private boolean pendingRebind;
    private boolean executing;
    private boolean inLiveDataRegisterObserver;
    private LifecycleOwner lifecycleOwner;
    private LifecycleObserver startListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        checkAndCastToBindingComponent(bindingComponent);
        mRoot = rootView = this.root = root;
        localFieldObservers = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    /** Writes the pending changes to the views; each binding implements it. */
    public abstract void executeBindings();

    /** True while some change has not been written to the views; each binding implements it. */
    public abstract boolean hasPendingBindings();

    /** Marks every binding expression dirty and asks for a rebind; each binding implements it. */
    public abstract void invalidateAll();

    /** An observed local field changed; true when that needs a rebind. Each binding implements it. */
    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Sets the layout variable with this BR id; false when the layout has no such variable. */
    public boolean setVariable(int variableId, Object value) {
        // This stub answers false for every id; in the androidx runtime setVariable is abstract
        // and each generated binding sets its own layout variables.
        return false;
    }

    /** Asks for executeBindings on the main thread; the containing binding does it for an included one. */
    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // bound when the owner starts
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // This stub always posts the rebind to a Handler on the main looper. The androidx runtime
        // posts a Choreographer frame callback on API 16 and later, and otherwise uses a Handler
        // on the looper of the thread that built the binding.
        handler.post(rebindRunnable);
    }

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    /** Runs executeBindings on this binding if it has pending bindings. */
    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            // No OnRebindCallback is consulted here. The androidx runtime notifies its rebind
            // callbacks first, lets one of them halt the rebind, and reports the rebound state
            // afterwards.
            executeBindings();
        } finally {
            executing = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** LiveData fields are observed with this owner, and pending bindings run when it starts. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startListener);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startListener == null) {
                startListener = new DefaultLifecycleObserver() {
                    @Override
                    public void onStart(LifecycleOwner source) {
                        executePendingBindings();
                    }
                };
            }
            owner.getLifecycle().addObserver(startListener);
        }
        for (FieldListener listener : localFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(owner);
            }
        }
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Watches observable for local field localFieldId; true when the watched object changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable, CreateWeakListener listenerCreator) {
        return register(localFieldId, observable, listenerCreator);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        inLiveDataRegisterObserver = true;
        try {
            return register(localFieldId, observable, CREATE_LIVE_DATA_LISTENER);
        } finally {
            inLiveDataRegisterObserver = false;
        }
    }

    private boolean register(int localFieldId, Object observable, CreateWeakListener listenerCreator) {
        FieldListener listener = localFieldObservers[localFieldId];
        if (listener != null && listener.target == observable) {
            return false;
        }
        if (listener != null) {
            listener.setTarget(null);
            localFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = listenerCreator.create(this, localFieldId);
        localFieldObservers[localFieldId] = listener;
        listener.setLifecycleOwner(lifecycleOwner);
        listener.setTarget(observable);
        return true;
    }

    void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (!inLiveDataRegisterObserver && onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Watches one local field: a property callback or a LiveData observer. */
    abstract static class FieldListener {
        /**
         * This stub holds the binding by a strong reference. The androidx runtime's listener keeps
         * it through a weak reference, so a watched observable does not keep the binding alive.
         */
        final ViewDataBinding binding;
        final int localFieldId;
        Object target;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            this.binding = binding;
            this.localFieldId = localFieldId;
        }

        void setTarget(Object object) {
            if (target != null) {
                removeFrom(target);
            }
            target = object;
            if (object != null) {
                addTo(object);
            }
        }

        void setLifecycleOwner(LifecycleOwner owner) {
        }

        abstract void addTo(Object object);

        abstract void removeFrom(Object object);
    }

    private static final class PropertyListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (sender == target) {
                    binding.handleFieldChange(localFieldId, sender, propertyId);
                }
            }
        };

        PropertyListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void addTo(Object object) {
            ((Observable) object).addOnPropertyChangedCallback(callback);
        }

        @Override
        void removeFrom(Object object) {
            ((Observable) object).removeOnPropertyChangedCallback(callback);
        }
    }

    @SuppressWarnings("unchecked")
    private static final class LiveDataListener extends FieldListener implements Observer<Object> {
        private LifecycleOwner owner;

        LiveDataListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            Object current = target;
            if (current != null) {
                removeFrom(current);
            }
            this.owner = owner;
            if (current != null) {
                addTo(current);
            }
        }

        @Override
        void addTo(Object object) {
            if (owner != null) {
                ((LiveData<Object>) object).observe(owner, this);
            }
        }

        @Override
        void removeFrom(Object object) {
            ((LiveData<Object>) object).removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            binding.handleFieldChange(localFieldId, target, 0);
        }
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    public static DataBindingComponent checkAndCastToBindingComponent(Object component) {
        if (component == null) {
            return null;
        }
        if (!(component instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent");
        }
        return (DataBindingComponent) component;
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(R.id.dataBinding);
    }

    /**
     * Finds the views of a layout: slot 0 is the root, a view tagged binding_N goes to slot N, a view whose
     * id is in viewsWithIds goes to its slot, and included layouts are bound into their slots.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(checkAndCastToBindingComponent(bindingComponent), root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object viewTag = view.getTag();
        String tag = viewTag instanceof String ? (String) viewTag : null;
        int slot = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            slot = underscore > 0 ? parseSlot(tag, underscore + 1) : -1;
        } else if (tag != null && tag.startsWith("binding_")) {
            slot = parseSlot(tag, 8);
        }
        if (slot < 0 && viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includeSlot = includes == null ? -1 : slot;
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean isInclude = false;
            if (includeSlot >= 0 && includeSlot < includes.layouts.length && includes.layouts[includeSlot] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout/") && childTag.endsWith("_0")) {
                    String name = childTag.substring(7, childTag.length() - 2);
                    String[] names = includes.layouts[includeSlot];
                    for (int k = minInclude; k < names.length; k++) {
                        if (names[k].equals(name)) {
                            isInclude = true;
                            minInclude = k + 1;
                            int index = includes.indexes[includeSlot][k];
                            if (bindings[index] == null) {
                                // This binds only this one child. When the included layout is a
                                // merge whose roots are several sibling views, the androidx
                                // runtime finds the run of matching siblings and binds them
                                // together as a View array.
                                bindings[index] = DataBindingUtil.bind(component, child, includes.layoutIds[includeSlot][k]);
                            }
                            break;
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int parseSlot(String tag, int start) {
        if (start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** For each slot that holds a view with includes: the included layout names, their slots and layout ids. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
