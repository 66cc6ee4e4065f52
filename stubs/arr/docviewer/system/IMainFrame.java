// Stand-in for the office-document engine (arr.docviewer): the host frame the engine reports back to.
package arr.docviewer.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

public interface IMainFrame {
    Activity getActivity();

    boolean doActionEvent(int actionID, Object obj);

    void openFileFinish();

    void updateToolsbarStatus();

    void setFindBackForwardState(boolean state);

    File getTemporaryDirectory();

    boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, byte eventMethodType);

    void updateViewImages(List<Integer> viewList);

    void changeWordPage(String currentPage, String totalPages);

    void changePage();

    void changeZoom(float zoom);

    void completeLayout();

    void setThumbnail(boolean isThumbnail);

    boolean isThumbnail();

    void setIgnoreOriginalSize(boolean ignoreOriginalSize);

    boolean isIgnoreOriginalSize();

    void dispose();

    boolean isShowFindDlg();

    boolean isShowTXTEncodeDlg();

    boolean isShowZoomingMsg();

    boolean isDrawPageNumber();

    boolean isChangePage();

    boolean isShowPasswordDlg();

    boolean isShowProgressBar();

    boolean isPopUpErrorDlg();

    boolean isZoomAfterLayoutForWord();

    boolean isTouchZoom();

    void showProgressBar(boolean visible);

    Object getViewBackground();

    int getTopBarHeight();

    int getBottomBarHeight();

    String getLocalString(String resName);

    String getAppName();

    void error(int errorCode);

    void setWriteLog(boolean writeLog);

    boolean isWriteLog();

    String getTXTDefaultEncode();

    byte getPageListViewMovingPosition();

    byte getWordDefaultView();

    void fullScreen(boolean fullScreen);
}
