// Thin name for com.github.barteksc.pdfviewer.scroll.ScrollHandle, the interface the first commit's handle implements.
package x4;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

public interface a_2 extends ScrollHandle {
}
