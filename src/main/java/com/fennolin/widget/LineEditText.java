/*
 * Draws a light grey horizontal rule under each text line of an EditText, a few pixels below the
 * baseline, before the normal text drawing runs so the text paints over it.
 */
package com.fennolin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

// 用于为EditText添加横线
public class LineEditText extends EditText {

    private Rect mRect;
    private Paint mPaint;

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        mRect = new Rect();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFC6C7C6);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getText().length() > 0) {
            int count = getLineCount();

            for (int i = 0; i < count; i++) {
                // getLineBounds fills mRect with the bounds of line i and returns its baseline y.
                // The rule spans from 20 px left to 40 px right of those bounds.
                int baseline = getLineBounds(i, mRect);

                // 画横线
                canvas.drawLine(
                        mRect.left - 20,
                        baseline + 5,
                        mRect.right + 40,
                        baseline + 5,
                        mPaint);
            }
        }

        super.onDraw(canvas);
    }

}
