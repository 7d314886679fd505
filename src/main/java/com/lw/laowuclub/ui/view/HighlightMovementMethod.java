/*
 * Turns touches on a TextView into clicks on its ClickableSpan ranges and tints the touched range
 * while the finger is down. On down and up events the touch point is mapped to a character offset,
 * and the first ClickableSpan covering it is looked up. Down selects and tints that range, up
 * fires its click and drops the tint, and move or cancel only drops the tint. A touch away from
 * any span clears the selection, and each event is still passed on to the base class afterwards.
 * One shared instance is handed out by getInstance.
 */
package com.lw.laowuclub.ui.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.app.MyApplication;

public class HighlightMovementMethod extends BaseMovementMethod  {

    /**
     * A single span object is reused for every highlight, so setting it again moves it instead of
     * stacking copies. Its color is read from the application context when the instance is built,
     * so that context must exist before the first getInstance call.
     */
    private BackgroundColorSpan highlightSpan = new BackgroundColorSpan(MyApplication.getContext().getResources().getColor(R.color.colorBlueLight));
    private static HighlightMovementMethod instance;

    /**
     * Creates the shared instance lazily under the class lock on first use.
     */
    public static HighlightMovementMethod getInstance() {
        if (instance == null) {
            synchronized (HighlightMovementMethod.class) {
                if (instance == null) {
                    instance = new HighlightMovementMethod();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        ClickableSpan[] link = new ClickableSpan[0];
        switch (action) {
            //如果是手指按下或抬起事件
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll. For example, a touch at y=120 with 20 px top padding and scrollY 300
                // becomes layout y 400.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();
                //获取当前点击的layout
                Layout layout = widget.getLayout();
                // getOffsetForHorizontal returns the nearest offset, so a tap beyond the end of a
                // line's text still resolves to a character on that line.
                int line = layout.getLineForVertical(y);
                //获取在这一行文字的偏移量
                int off = layout.getOffsetForHorizontal(line, x);
                //通过偏移量获取点击位置的ClickableSpan
                link = buffer.getSpans(off, off, ClickableSpan.class);
                //存在可点击的span时处理点击与高亮
                if (link.length != 0) {
                    // When spans overlap, only the first span returned is used for both the
                    // highlight range and the click.
                    int start = buffer.getSpanStart(link[0]);
                    int end = buffer.getSpanEnd(link[0]);
                    if (action == MotionEvent.ACTION_UP) { // Click the link
                        link[0].onClick(widget);
                        // The tint is dropped after the click, but the selection set on touch-down
                        // stays.
                        buffer.removeSpan(highlightSpan);
                    } else if (action == MotionEvent.ACTION_DOWN) {// Mark the link as clicked
                        Selection.setSelection(buffer, start, end);
                        // The flags affect only text inserted at the span edges; the range covers
                        // exactly start to end.
                        buffer.setSpan(highlightSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    Selection.removeSelection(buffer);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                // Any movement cancels the tint, even a small one, while the selection remains.
                buffer.removeSpan(highlightSpan);
                break;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private HighlightMovementMethod() {
        super();
    }

}
