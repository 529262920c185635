/*
 * Inflates every layout id listed by the app's binder mapper and by the calendar view's mapper
 * through DataBindingUtil under the app theme. It then checks by reflection that each public,
 * non-static View field of each binding class holds a view. Failures are collected instead of
 * thrown, so one run reports every broken layout, and the single assertion at the end prints them
 * joined by newlines.
 */
package app.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.pririnex.compass.R;
import com.pririnex.daldazo.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the binder mappers inflates through DataBindingUtil into its binding, with every view found.
 * The app's own application sets the session up first, as at app start: some bindings read it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyMappedLayoutBindsAllItsViews() throws IllegalAccessException {
        // The app's mapper and the calendar view's mapper (one of its dependencies).
        SparseIntArray layouts = DataBinderMapperImpl.layoutIds.clone();
        SparseIntArray calendarLayouts = com.daldazo.calendarview.DataBinderMapperImpl.layoutIds;
        for (int i = 0; i < calendarLayouts.size(); i++) {
            // A layout id present in both tables keeps the calendar mapper's value.
            layouts.put(calendarLayouts.keyAt(i), calendarLayouts.valueAt(i));
        }
        // Wrapping in AppTheme lets the theme attributes the layouts refer to resolve during
        // inflation.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A <fragment> is no bound view; a plain frame takes its place so no fragment is started.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                // The four-argument form defers to the three-argument one, so both inflater entry
                // points get the same fragment replacement.
                return onCreateView(name, c, attrs);
            }

            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                // Returning null leaves every other tag to the inflater's normal view creation.
                return "fragment".equals(name) ? new FrameLayout(c, attrs) : null;
            }
        });
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            String name = context.getResources().getResourceEntryName(layouts.keyAt(i));
            ViewDataBinding binding;
            try {
                // With a null parent and attach false, the binding's root stays detached.
                binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
                Shadows.shadowOf(Looper.getMainLooper()).idle(); // runs the posted executeBindings
            } catch (RuntimeException e) {
                // The layout's resource name and the exception are recorded, and the field checks
                // are skipped for it.
                failures.add(name + ": " + e);
                continue;
            }
            if (binding == null) {
                failures.add(name + ": no binding");
                continue;
            }
            // The walk climbs from the concrete binding class through its superclasses and stops
            // before ViewDataBinding, so fields declared on a generated base class are checked
            // too.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Only public instance fields of a View type are checked; null means the bound
                    // view was not found in the inflated layout.
                    if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers)
                            && View.class.isAssignableFrom(field.getType()) && field.get(binding) == null) {
                        failures.add(name + ": " + c.getSimpleName() + "." + field.getName() + " not found");
                    }
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
