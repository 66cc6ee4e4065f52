/*
 * Draws a draggable page indicator over a PDFView. setupLayout attaches it to one edge of the view
 * with a background and a centred page-number label. setScroll and setPageNum then update its
 * place and text as the document moves. Dragging the handle moves it through setPosition and feeds
 * the resulting fraction back to PDFView.setPositionOffset. hideDelayed posts hideRunnable to run
 * one second later, and a new touch or scroll removes it. relativePosition carries state between
 * setPosition calls and touch events.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.IndexedRunnable;

import com.github.barteksc.pdfviewer.PDFView;

import word.office.documentreader.docxreader.officeviewer.R;
import com.github.barteksc.pdfviewer.util.Util;
import androidx.core.content.ContextCompat;

public final class ScrollHandle extends RelativeLayout implements com.github.barteksc.pdfviewer.scroll.ScrollHandle {
    public final Context context;
    /**
     * Always false here, so setupLayout picks the right-side background in vertical mode and the
     * bottom one otherwise.
     */
    public final boolean horizontal;
    public final Handler handler;
    public final IndexedRunnable hideRunnable;
    public final TextView pageNumText;
    public PDFView pdfView;
    /**
     * Pixel value used by setPosition: it is subtracted from the requested position, then
     * recomputed from the handle's new place.
     */
    public float relativePosition;
    public float touchOffset;

    public ScrollHandle(Context context) {
        super(context);
        this.relativePosition = 0.0F;
        this.context = context;
        this.horizontal = false;
        this.handler = new Handler();
        // Posted by hideDelayed() to run after 1000 ms. Touch down and setScroll remove it.
        this.hideRunnable = new IndexedRunnable(15, this);
        this.pageNumText = new TextView(context);
        this.setVisibility(INVISIBLE);
        this.setTextColor(Color.WHITE);
        this.setTextSize(18);
    }

    /**
     * NaN or infinite input, for example from a zero size, is ignored. The offset is clamped so
     * the handle stays at least Util.getDP(context, 33) from the far edge.
     */
    private void setPosition(float pos) {
        if (!Float.isInfinite(pos) && !Float.isNaN(pos)) {
            float pdfViewSize;
            if (this.pdfView.isSwipeVertical()) {
                pdfViewSize = (float) this.pdfView.getHeight();
            } else {
                pdfViewSize = (float) this.pdfView.getWidth();
            }

            float offset = pos - this.relativePosition;
            if (offset < 0.0F) {
                offset = 0.0F;
            } else if (offset > pdfViewSize - (float) Util.getDP(this.context, 33)) {
                offset = pdfViewSize - (float) Util.getDP(this.context, 33);
            }

            if (this.pdfView.isSwipeVertical()) {
                this.setY(offset);
            } else {
                this.setX(offset);
            }

            float handlePos;
            float pdfView;
            if (this.pdfView.isSwipeVertical()) {
                handlePos = this.getY();
                pdfView = this.getHeight();
                pdfViewSize = (float) this.pdfView.getHeight();
            } else {
                handlePos = this.getX();
                pdfView = this.getWidth();
                pdfViewSize = (float) this.pdfView.getWidth();
            }

            // Example at a density where 33 dp is 33 px: with a view height of 1000, a handle
            // height of 50 and relativePosition 0, setScroll(0.5) gives pos 500, offset 500 and Y
            // 500, and relativePosition becomes 500/1000*50 = 25. A second setScroll(0.5) gives
            // offset 475 and Y 475, and relativePosition stays (475+25)/1000*50 = 25.
            this.relativePosition = (handlePos + this.relativePosition) / pdfViewSize * pdfView;
            this.invalidate();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean canScroll = false;
        // Dragging works only once a pdfView is attached, it has pages, and documentFitsView() is false.
        if (this.pdfView != null
                && this.pdfView.getPageCount() > 0
                && !this.pdfView.documentFitsView()) {
            canScroll = true;
        }

        if (!canScroll) {
            return super.onTouchEvent(event);
        } else {
            // The codes are MotionEvent actions: 0 down, 5 pointer down, 2 move, 1 up, 3 cancel, 6
            // pointer up, 4 outside.
            switch (event.getAction()) {
                case 0:
                case 5:
                    this.pdfView.stopFling();
                    this.handler.removeCallbacks(this.hideRunnable);
                    if (this.pdfView.isSwipeVertical()) {
                        // Records where inside the handle the finger landed, so dragging keeps
                        // that point under the finger.
                        this.touchOffset = event.getRawY() - this.getY();
                    } else {
                        this.touchOffset = event.getRawX() - this.getX();
                    }
                // Down falls through into move, so the handle follows the touch at once.
                case 2:
                    if (this.pdfView.isSwipeVertical()) {
                        // The raw coordinate minus touchOffset is the handle's target edge; adding
                        // relativePosition cancels the subtraction inside setPosition.
                        this.setPosition(event.getRawY() - this.touchOffset + this.relativePosition);
                        // relativePosition was scaled by the handle size over the view size, so
                        // dividing by the handle size gives a fraction of the view; with the
                        // numbers above, 25 / 50 = 0.5.
                        this.pdfView.setPositionOffset(this.relativePosition / (float) this.getHeight(), false);
                    } else {
                        this.setPosition(event.getRawX() - this.touchOffset + this.relativePosition);
                        this.pdfView.setPositionOffset(this.relativePosition / (float) this.getWidth(), false);
                    }

                    return true;
                case 1:
                case 3:
                case 6:
                    // Release or cancel only posts the delayed hideRunnable and does not change
                    // visibility here.
                    this.hideDelayed();
                    return true;
                case 4:
                default:
                    // Other actions, including ACTION_OUTSIDE, go to the default handling.
                    return super.onTouchEvent(event);
            }
        }
    }

    @Override
    public void setPageNum(int pageNum) {
        String txt = String.valueOf(pageNum);
        // Skips setText when the text is unchanged, so repeated updates for the same page do
        // nothing.
        if (!this.pageNumText.getText().equals(txt)) {
            this.pageNumText.setText(txt);
        }

    }

    @Override
    public void setScroll(float position) {
        // A hidden handle becomes visible; a shown one has its pending hideRunnable removed, so
        // nothing is posted until hideDelayed runs again.
        if (!this.shown()) {
            this.setVisibility(VISIBLE);
        } else {
            this.handler.removeCallbacks(this.hideRunnable);
        }

        // position is a 0 to 1 fraction along the swipe axis and is converted to pixels here;
        // nothing moves before setupLayout sets pdfView.
        if (this.pdfView != null) {
            if (this.pdfView.isSwipeVertical()) {
                this.setPosition((float) this.pdfView.getHeight() * position);
            } else {
                this.setPosition((float) this.pdfView.getWidth() * position);
            }
        }

    }

    public void setTextColor(int color) {
        this.pageNumText.setTextColor(color);
    }

    public void setTextSize(int size) {
        this.pageNumText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) size);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        int align;
        Drawable background;
        // The values 9, 11, 10 and 12 are the RelativeLayout rules ALIGN_PARENT_LEFT,
        // ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP and ALIGN_PARENT_BOTTOM.
        if (pdfView.isSwipeVertical()) {
            if (this.horizontal) {
                background = ContextCompat.getDrawable(this.context, R.drawable.default_scroll_handle_left);
                align = 9;
            } else {
                background = ContextCompat.getDrawable(this.context, R.drawable.default_scroll_handle_right_custom);
                align = 11;
            }
        } else if (this.horizontal) {
            background = ContextCompat.getDrawable(this.context, R.drawable.default_scroll_handle_top);
            align = 10;
        } else {
            background = ContextCompat.getDrawable(this.context, R.drawable.default_scroll_handle_bottom);
            align = 12;
        }

        int padding = Util.getDP(this.context, 15);
        int paddingV = Util.getDP(this.context, 6);
        this.setPadding(padding, paddingV, padding, paddingV);
        this.setBackground(background);

        LayoutParams lp = new LayoutParams(
                Util.getDP(this.context, -2),
                Util.getDP(this.context, -2));
        lp.setMargins(0, 0, 0, 0);
        LayoutParams ntp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which turns the centring rule on.
        ntp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        this.addView(this.pageNumText, ntp);
        lp.addRule(align);
        pdfView.addView(this, lp);
        // setPosition, setScroll and destroyLayout() read pdfView, so this must run before them.
        this.pdfView = pdfView;
    }

    @Override
    public final void hideDelayed() {
        // Each call posts another run; removeCallbacks in setScroll and on touch down removes all
        // pending ones.
        this.handler.postDelayed(this.hideRunnable, 1000L);
    }

    @Override
    public final void show() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public final void destroyLayout() {
        // Requires that setupLayout has run, because pdfView is null before it.
        this.pdfView.removeView(this);
    }

    @Override
    public final boolean shown() {
        // Only VISIBLE counts as shown; hide() uses INVISIBLE, which keeps the handle's layout
        // space.
        return this.getVisibility() == VISIBLE;
    }

    @Override
    public final void hide() {
        this.setVisibility(INVISIBLE);
    }
}
