package app.docs.dao;

import androidx.lifecycle.LiveData;

import model.DocModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Extension-filtered methods take exactly six strings, so more extensions need a signature change.
 * The raw ArrayList and LiveData returns are unchecked, so element types are fixed only by the
 * implementation.
 */
public interface DocsItemDao {

    /**
     * whereClause is passed as a String next to five separate argument strings.
     */
    LiveData getDocsLiveByExtensionsAsc(int sources, String whereClause, String arg0, String arg1,
                               String arg2, String arg3, String arg4);

    LiveData getDocsLiveByExtensionsDesc(int sources, String whereClause, String arg0, String arg1, String arg2, String arg3, String arg4);


    ArrayList getAllDocs();


    void delete(List<DocModel> docModelList);

    void updateDocs(List<DocModel> docModelList);

    LiveData getDocsLiveByQuery(String path);

    void updatePath(String path, String size, String date);

    DocModel findByPath(String path);

    void delete(DocModel favouriteModel);


    void selectAll();

    DocModel getDocByPath(String path);

    void deleteByPath(String path);

    LiveData getDocsLiveSortedAsc(int id);

    void insert(DocModel favouriteModelById);

    void update(DocModel favouriteModelById);

    LiveData getExtensionsLiveData();

    void unselectByExtensions(String e1, String e2, String e3, String e4, String e5, String e6);

    ArrayList getDocsByExtensions(String e1, String e2, String e3, String e4, String e5, String e6);

    void unselectAll();

    void clearFavouriteSelection();

    LiveData getSelectedLiveData();

    boolean hasDocs();

    void selectByExtensions(String e1, String e2, String e3, String e4, String e5, String e6);

    LiveData getDocsLiveSortedDesc(int id);
}
