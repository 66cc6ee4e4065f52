// Stand-in for the office-document engine's generated data binding of its error dialog (dialog_error_in_file_opening).
package arr.docviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import arr.docviewer.R;

public class DialogErrorInFileOpeningBinding extends ViewDataBinding {
    public final TextView tvClose;

    public DialogErrorInFileOpeningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.tvClose = root.findViewById(word.office.documentreader.docxreader.officeviewer.R.id.tv_close);
        root.setTag(null);
        setRootTag(root);
    }

    public static DialogErrorInFileOpeningBinding inflate(LayoutInflater inflater) {
        return new DialogErrorInFileOpeningBinding(null, inflater.inflate(R.layout.dialog_error_in_file_opening, null, false));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings runs nothing; a generated binding stays pending
        // from construction until executeBindings clears its dirty flags.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
