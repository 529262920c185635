package app.menu2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingUtil {
    // Inflates a data binding with the inflater of the given parent's context and checks it against the given message.
    public static final ViewDataBinding inflateBinding(final ViewGroup parent, final int layoutRes, ViewGroup root, boolean attachToRoot, String message) {
        // The inflater comes from parent, while root and attachToRoot are passed on their own. A
        // binding can therefore use parent's context but attach elsewhere, or not at all.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(binding, message);
        return binding;
    }

    public static ViewDataBinding inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot, String message) {
        return inflateBinding(parent, layoutRes, root, attachToRoot, message);
    }

    // Same with the inflater of the given context (the adapters that keep their context).
    public static ViewDataBinding inflate(Context context, int layoutRes, ViewGroup root, boolean attachToRoot, String message) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(binding, message);
        return binding;
    }

    // Same without a message, typed for the Kotlin adapters.
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(Context context, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return (T) inflate(context, layoutRes, root, attachToRoot, "inflate(...)");
    }
}
