// Stand-in for the androidx data binding runtime (not served by the registry): the mapper the build would generate.
package androidx.databinding;

/** Merged mapper seeded with the app's mapper, which is loaded by name. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.pririnex.daldazo.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's binder mapper " + APP_MAPPER + " can't be loaded", e);
        }
    }
}
