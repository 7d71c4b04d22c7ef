/*
 * Builds the wheel as a ScrollView around one vertical LinearLayout of TextView rows; setItems
 * rebuilds the rows, onMeasure sizes the view from the first row's height, and onScrollChanged
 * tracks which item sits in the middle and schedules the snap.
 */
package com.pelretec.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: shows 2 * offset + 1 rows; the middle row is the selection. Items are padded with
 * offset empty rows at each end so the first and last item can reach the middle, and a scroll snaps
 * to the nearest item. setSeletion may come before setItems.
 */
public class WheelView extends ScrollView {

    private final LinearLayout box;
    private List<String> items = new ArrayList<>();
    /**
     * Read when setItems builds rows and on each measure, so change it before setItems.
     */
    private int offset = 1;
    private int selected;
    private int itemHeight;
    /**
     * Scrolling to selected * itemHeight puts that item in the middle row: with offset 1 and 40 px
     * rows, item 2 sits at 120 to 160 and a scroll of 80 shows 80 to 200.
     */
    private final Runnable snap = () -> smoothScrollTo(0, selected * itemHeight);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        addView(box);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>(list);
        box.removeAllViews();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = -offset; i < items.size() + offset; i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(18);
            row.setSingleLine(true);
            row.setPadding(padding, padding, padding, padding);
            row.setText(i >= 0 && i < items.size() ? items.get(i) : "");
            box.addView(row);
        }
        // Keeps the old selection in the new range; an empty list gives 0, for which
        // getSeletedItem returns an empty string.
        setSeletion(Math.max(0, Math.min(selected, items.size() - 1)));
    }

    public void setSeletion(int index) {
        selected = index;
        highlight();
        // Posted rather than done now; before the first measure itemHeight is 0 and the scroll
        // would go to the top.
        post(() -> scrollTo(0, selected * itemHeight));
    }

    /** The selected item, or "" when there is none. */
    public String getSeletedItem() {
        return selected >= 0 && selected < items.size() ? items.get(selected) : "";
    }

    public int getSeletedIndex() {
        return selected;
    }

    private void highlight() {
        for (int i = 0; i < box.getChildCount(); i++) {
            ((TextView) box.getChildAt(i)).setTextColor(i == selected + offset ? Color.BLACK : Color.LTGRAY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (box.getChildCount() > 0) {
            itemHeight = box.getChildAt(0).getMeasuredHeight();
            setMeasuredDimension(getMeasuredWidth(), itemHeight * (2 * offset + 1));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0 && !items.isEmpty()) {
            // Nearest item to the scroll, clamped: t 95 with 40 px rows rounds 2.375 to item 2.
            int index = Math.max(0, Math.min(Math.round((float) t / itemHeight), items.size() - 1));
            if (index != selected) {
                selected = index;
                highlight();
            }
            // Each scroll event cancels the pending snap, so it runs only 100 ms after the last
            // move; the snap's own scroll ends on the exact offset and posts no further snap.
            removeCallbacks(snap);
            if (t != selected * itemHeight) {
                postDelayed(snap, 100);
            }
        }
    }
}
