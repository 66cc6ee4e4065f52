// Stand-in for the office-document engine module's generated data-binding mapper: maps its error dialog layout.
package arr.docviewer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import arr.docviewer.databinding.DialogErrorInFileOpeningBinding;

/**
 * Inherits an empty collectDependencies; a generated module mapper lists the base-adapters mapper
 * there, so merging would add it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG = "layout/dialog_error_in_file_opening_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.dialog_error_in_file_opening) {
            if (!TAG.equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for dialog_error_in_file_opening is invalid. Received: " + view.getTag());
            }
            return new DialogErrorInFileOpeningBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG.equals(tag) ? R.layout.dialog_error_in_file_opening : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
