/*
 * Turns a pair of sort field and sort order into a repository query that keeps only documents with
 * a fixed set of file extensions. The set depends on the type byte given at construction. Slots
 * with no extension are passed as null.
 */
package app.viewmodel;

import androidx.arch.core.util.Function;

import enums.SortField;
import enums.SortOrder2;
import kotlin.Pair;

public final class DocTypeMapper<I, O> implements Function {
    @Override
    public final Object apply(Object pObj) {
        // The argument must be a Pair holding a SortField first and a SortOrder2 second, or the
        // casts below throw ClassCastException.
        Pair arg = (Pair) pObj;
        // For example, type 0 queries "docx", "doc", "dot", "dotx" and "dotm", with null in the
        // sixth slot. Type 6 queries "txt" only. Any byte not tested here, such as 5, falls
        // through to the same "pdf" query as type 3.
        return type == (byte) 3
                ? viewModel.repository.queryDocsByExtensions((SortField) arg.getFirst(), (SortOrder2) arg.getSecond(), "pdf", null, null, null, null, null)
                : type == (byte) 0
                ? viewModel.repository.queryDocsByExtensions((SortField) arg.getFirst(), (SortOrder2) arg.getSecond(), "docx", "doc", "dot", "dotx", "dotm", null)
                : type == (byte) 2
                ? viewModel.repository.queryDocsByExtensions((SortField) arg.getFirst(), (SortOrder2) arg.getSecond(), "ppt", "pptx", "pptm", "pot", "potx", "potm")
                : type == (byte) 1
                ? viewModel.repository.queryDocsByExtensions((SortField) arg.getFirst(), (SortOrder2) arg.getSecond(), "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm")
                : type == (byte) 6
                ? viewModel.repository.queryDocsByExtensions((SortField) arg.getFirst(), (SortOrder2) arg.getSecond(), "txt", null, null, null, null, null)
                : type == (byte) 4
                ? viewModel.repository.queryDocsByExtensions((SortField) arg.getFirst(), (SortOrder2) arg.getSecond(), "rtf", "xml", "html", "htm", "zip", "rar")
                : viewModel.repository.queryDocsByExtensions((SortField) arg.getFirst(), (SortOrder2) arg.getSecond(), "pdf", null, null, null, null, null);
    }

    public final byte type;
    public final DocsViewModel viewModel;

    public DocTypeMapper(byte pType, DocsViewModel pViewModel) {
        this.type = pType;
        this.viewModel = pViewModel;
    }
}
