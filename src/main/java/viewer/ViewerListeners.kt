/*
 * Declares one-method callback interfaces for the PDF viewers. They are plain interfaces, not fun
 * interfaces, so Kotlin callers implement them with object expressions while Java callers can pass
 * lambdas.
 */
package viewer

// The PDF viewers' own listener set; openPdf/openPdfExternal bridge each one to the PDF view's listener.

/** The document opened; `totalPages` is its page count. */
interface PageLoadListener {
    fun onPagesLoaded(totalPages: Int)
}

/** The document could not be opened (a password error among them). */
interface ViewerSetup {
    fun onError(t: Throwable?)
}

/** A page failed to render. */
interface ViewerMenu {
    fun logError(t: Throwable)
}

/** The page shown changed to the zero-based `page`. */
interface PageNavigator {
    fun scrollToPage(page: Int)
}

/** The first pages are drawn: go back to the saved position. */
interface ViewerLifecycle {
    fun restorePosition()
}

/** A tap on the document. */
interface ViewerStateListener {
    fun toggleFullscreen()
}

/** A long press on the document. */
interface PageTapListener {
    fun onPageTapped()
}

/** The document scrolled. */
interface ScrollListener {
    fun onScrollEnd()
}

// The external PDF viewer's names for the same listener set.

interface OnPagesLoadedListener {
    fun onPagesLoaded(totalPages: Int)
}

/**
 * Takes a nullable error, like ViewerSetup.onError, while PageErrorListener.logError, like
 * ViewerMenu.logError, takes a non-null one.
 */
interface PdfErrorHandler {
    fun onError(error: Throwable?)
}

/**
 * Takes one page number, as PageNavigator.scrollToPage does.
 */
interface PageChangeListener {
    fun onPageChange(page: Int)
}

interface ScrollToPageListener {
    fun scrollToSavedPage()
}

interface FullscreenListener {
    fun toggleFullscreen()
}

interface PageErrorListener {
    fun logError(error: Throwable)
}

interface DocSavedListener {
    fun onDocumentSaved()
}

interface DocClosedListener {
    fun onDocumentClosed()
}
