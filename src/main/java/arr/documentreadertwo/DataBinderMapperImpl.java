/*
 * Resolves data binding classes for this module's two dialog layouts. A layout resource id is
 * first mapped through a lookup table to a small internal constant. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching binding is built. The
 * reverse direction, from tag to layout id, uses a separate map, and binding variable ids map to
 * names through a one-entry table. Lookups that miss return 0 or null rather than throwing, while
 * a known layout whose view has a missing or mismatched tag throws.
 */
package arr.documentreadertwo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewbinding.LoadingBinding;
import app.viewbinding.PermissionDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import word.office.documentreader.docxreader.officeviewer.R;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal constants start at 1 because SparseIntArray.get returns 0 for absent keys, so 0 can
     * mean "not this module's layout".
     */
    private static final int LAYOUT_DIALOGFILESLOADING = 1;

    private static final int LAYOUT_DIALOGPERMISSION = 2;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_files_loading, LAYOUT_DIALOGFILESLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Example: R.layout.dialog_permission maps to 2, and a view tagged
        // "layout/dialog_permission_0" yields a PermissionDialogBinding. Any other non-null tag on
        // that layout throws IllegalArgumentException.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGFILESLOADING: {
                    if("layout/dialog_files_loading_0".equals(tag)) {
                        return new LoadingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_files_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPERMISSION: {
                    if("layout/dialog_permission_0".equals(tag)) {
                        return new PermissionDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
                }
            }
        }
        // Layout ids absent from the lookup table fall through to here and get null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty or null array returns null before any lookup, so views[0] below is never out of
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both map to 0, the same "no layout" value the binder
        // lookup uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLayoutIdMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 ("_all") is registered, so SparseArray.get returns null for every other id.
        String tmpVal = BrIdNameMap.brIdToName.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper and the arr.docviewer mapper are returned so that layouts
        // outside this module can be resolved too.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new arr.docviewer.DataBinderMapperImpl());
        return result;
    }

    public static final class BrIdNameMap {
        public static final SparseArray<String> brIdToName = new SparseArray<String>(1);

        static {
            brIdToName.put(0, "_all");
        }
    }

    public static final class TagLayoutIdMap {
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

        static {
            tagToLayoutId.put("layout/dialog_files_loading_0", R.layout.dialog_files_loading);
            tagToLayoutId.put("layout/dialog_permission_0", R.layout.dialog_permission);
        }
    }
}
