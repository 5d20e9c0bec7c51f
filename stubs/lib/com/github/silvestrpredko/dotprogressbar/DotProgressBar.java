/*
 * Stand-in for the DotProgressBar library, which no registry here serves: a View, inflatable from
 * XML, that draws a row of dots.
 */
package com.github.silvestrpredko.dotprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotProgressBar extends View {
    private static final int DOTS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FCB912"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) (DOTS + 1);
        float radius = Math.min(step / 4, getHeight() / 2f);
        for (int i = 1; i <= DOTS; i++) {
            canvas.drawCircle(step * i, getHeight() / 2f, radius, paint);
        }
    }
}
