package app.docs.dao;

import app.docs.model.DocModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Extension-filtered methods take exactly six strings, so more extensions need a signature change.
 * The raw ArrayList and g1.s_2 returns are unchecked, so element types are fixed only by the
 * implementation.
 */
public interface DocsItemDao {

    /**
     * whereClause is passed as a String next to five separate argument strings.
     */
    g1.s_2 getDocsPageLiveData(int sources, String whereClause, String arg0, String arg1,
                               String arg2, String arg3, String arg4);

    g1.s_2 getDocsPageByExtensionLiveData(int sources, String whereClause, String arg0, String arg1, String arg2, String arg3, String arg4);


    ArrayList getAllDocs();


    void insertDocs(List<DocModel> docModelList);

    void updateDocs(List<DocModel> docModelList);

    g1.s_2 getDocLiveData(String path);

    void updateSizeAndDate(String path, String size, String date);

    DocModel getDocLiveDataByPath(String path);

    void insertDoc(DocModel favouriteModel);


    void deleteAllDocs();

    DocModel getDocByPath(String path);

    void deleteDocByPath(String path);

    g1.s_2 getDocByIdLiveData(int id);

    void updateDoc(DocModel favouriteModelById);

    void deleteDoc(DocModel favouriteModelById);

    g1.s_2 getRecentLiveData();

    void updateRecentSelection(String e1, String e2, String e3, String e4, String e5, String e6);

    ArrayList getRecentByExtensions(String e1, String e2, String e3, String e4, String e5, String e6);

    void clearFavourites();

    void clearFavouriteSelection();

    g1.s_2 getFavouritesLiveData();

    boolean hasFavourites();

    void updateFavouriteSelection(String e1, String e2, String e3, String e4, String e5, String e6);

    g1.s_2 getFavouriteByIdLiveData(int id);
}
