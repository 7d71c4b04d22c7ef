/* Stand-in for SmartTable 2.x (com.bin.david.form.data.style.LineStyle): colour of grid lines. */
package com.bin.david.form.data.style;

import android.graphics.Paint;

public class LineStyle {

    private int color = 0xFFCCCCCC;

    public void setColor(int color) {
        this.color = color;
    }

    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(color);
    }
}
