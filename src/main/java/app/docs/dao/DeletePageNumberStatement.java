package app.docs.dao;

import arr.documentreadertwo.data.database.DocsDatabase;

public final class DeletePageNumberStatement extends g1.u_2 {
    @Override
    public final String c() {
        // Removes rows for one exact filePath; when nothing matches, nothing is deleted.
        return "DELETE FROM PageNumberFile WHERE filePath IN (?)";
    }

    public DeletePageNumberStatement(DocsDatabase docsDatabase) {
        super(docsDatabase);
    }

}
