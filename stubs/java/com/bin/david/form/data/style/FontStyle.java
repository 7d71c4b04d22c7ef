/* Stand-in for SmartTable 2.x (com.bin.david.form.data.style.FontStyle): text size (px) and colour of cells. */
package com.bin.david.form.data.style;

import android.graphics.Color;
import android.graphics.Paint;

public class FontStyle {

    private int textSize = 36;
    private int textColor = Color.BLACK;

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }
}
