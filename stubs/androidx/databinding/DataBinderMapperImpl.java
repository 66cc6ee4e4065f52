// Stand-in for the mapper the Android build generates for the app module (no Android build plugin here): merges
// the app's own mapper, arr.documentreadertwo.DataBinderMapperImpl, looked up by name as the generated one
// looks up feature modules.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("arr.documentreadertwo.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException ignored) {
            // the app's mapper is not built: no layout maps to a binding
        }
    }
}
