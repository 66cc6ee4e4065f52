package app.viewmodel;

import b2.SortField;
import b2.SortOrder;
import c2.DocumentRepository;
import ub.IntentExtra;
import l.a_2;

public final class DocTypeMapper<I, O> implements a_2 {
    @Override
    public final Object apply(Object pObj) {
        // first must be a SortField and second a SortOrder, otherwise the casts throw
        // ClassCastException.
        IntentExtra arg = (IntentExtra) pObj;
        // Type 3, type 6 and any unlisted value go through queryDocsByTypes, with pdf or txt as
        // the only extension. Type 0 uses five Word-style extensions. Types 2, 1 and 4 use
        // queryDocsByExtensions, each with six extensions.
        return type == (byte) 3
                ? DocumentRepository.queryDocsByTypes(viewModel.repository, (SortField) arg.first, (SortOrder) arg.second, "pdf", null, null, null, null, 248)
                : type == (byte) 0
                ? DocumentRepository.queryDocsByTypes(viewModel.repository, (SortField) arg.first, (SortOrder) arg.second, "docx", "doc", "dot", "dotx", "dotm", 128)
                : type == (byte) 2
                ? viewModel.repository.queryDocsByExtensions((SortField) arg.first, (SortOrder) arg.second, "ppt", "pptx", "pptm", "pot", "potx", "potm")
                : type == (byte) 1
                ? viewModel.repository.queryDocsByExtensions((SortField) arg.first, (SortOrder) arg.second, "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm")
                : type == (byte) 6
                ? DocumentRepository.queryDocsByTypes(viewModel.repository, (SortField) arg.first, (SortOrder) arg.second, "txt", null, null, null, null, 248)
                : type == (byte) 4
                ? viewModel.repository.queryDocsByExtensions((SortField) arg.first, (SortOrder) arg.second, "rtf", "xml", "html", "htm", "zip", "rar")
                : DocumentRepository.queryDocsByTypes(viewModel.repository, (SortField) arg.first, (SortOrder) arg.second, "pdf", null, null, null, null, 248);
    }

    public final byte type;
    public final FilesViewModel2 viewModel;

    public DocTypeMapper(byte pType, FilesViewModel2 pViewModel) {
        this.type = pType;
        this.viewModel = pViewModel;
    }
}
