/*
 * Stand-in for SmartTable 2.x (com.bin.david.form.core.SmartTable): a view that draws a TableData as a
 * grid: the table name, column letters (X sequence), the column titles on their background, then one
 * row per item with row numbers (Y sequence), each cell read from the item's field named by its
 * column. It measures to its content and scrolls by drag where the content is larger than the view.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SmartTable<T> extends View {

    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect cell = new Rect();
    private final List<String[]> rows = new ArrayList<>();
    private String tableName;
    private int titleRow = -1;
    private int[] widths = new int[0];
    private int[] heights = new int[0];
    private int nameHeight, contentWidth, contentHeight;
    private float lastX, lastY;

    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> data) {
        rows.clear();
        List<Column> columns = data.getColumns();
        int seq = config.showYSequence ? 1 : 0;
        int n = columns.size() + seq;
        tableName = config.showTableTitle ? data.getTableName() : null;
        if (config.showXSequence) {
            String[] row = new String[n];
            row[0] = "";
            for (int c = 0; c < columns.size(); c++) {
                row[c + seq] = String.valueOf((char) ('A' + c));
            }
            rows.add(row);
        }
        String[] head = new String[n];
        head[0] = "";
        for (int c = 0; c < columns.size(); c++) {
            head[c + seq] = columns.get(c).getColumnName();
        }
        titleRow = rows.size();
        rows.add(head);
        List<T> items = data.getT();
        for (int i = 0; i < items.size(); i++) {
            String[] row = new String[n];
            row[0] = String.valueOf(i + 1);
            for (int c = 0; c < columns.size(); c++) {
                row[c + seq] = value(items.get(i), columns.get(c).getFieldName());
            }
            rows.add(row);
        }
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    /**
     * This stub looks up only a plain field name on the class and its superclasses, unlike
     * SmartTable, which also follows dotted names such as a.b through child objects.
     */
    private static String value(Object item, String fieldName) {
        for (Class<?> type = item.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(item);
                return value == null ? "" : String.valueOf(value);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return "";
            }
        }
        return "";
    }

    private FontStyle font(int row) {
        return row == titleRow ? config.columnTitleStyle : config.contentStyle;
    }

    private int lineHeight(FontStyle style) {
        style.fillPaint(paint);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = rows.isEmpty() ? 0 : rows.get(0).length;
        widths = new int[n];
        heights = new int[rows.size()];
        nameHeight = tableName == null ? 0 : lineHeight(config.contentStyle) + 2 * config.verticalPadding;
        contentWidth = 0;
        contentHeight = nameHeight;
        for (int r = 0; r < rows.size(); r++) {
            boolean head = r == titleRow;
            heights[r] = lineHeight(font(r)) + 2 * (head ? config.columnTitleVerticalPadding : config.verticalPadding);
            int padding = 2 * (head ? config.columnTitleHorizontalPadding : config.horizontalPadding);
            for (int c = 0; c < n; c++) {
                widths[c] = Math.max(widths[c], (int) paint.measureText(rows.get(r)[c]) + padding);
            }
            contentHeight += heights[r];
        }
        for (int w : widths) {
            contentWidth += w;
        }
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        int top = getPaddingTop();
        if (tableName != null) {
            text(canvas, tableName, config.contentStyle, getPaddingLeft() + contentWidth / 2, top + nameHeight / 2);
            top += nameHeight;
        }
        for (int r = 0; r < rows.size(); r++) {
            boolean head = r == titleRow;
            int left = getPaddingLeft();
            for (int c = 0; c < widths.length; c++) {
                cell.set(left, top, left + widths[c], top + heights[r]);
                if (head && config.columnTitleBackground != null) {
                    config.columnTitleBackground.drawBackground(canvas, cell, paint);
                }
                (head ? config.columnTitleGridStyle : config.contentGridStyle).fillPaint(paint);
                canvas.drawRect(cell, paint);
                text(canvas, rows.get(r)[c], font(r), cell.centerX(), cell.centerY());
                left += widths[c];
            }
            top += heights[r];
        }
    }

    private void text(Canvas canvas, String text, FontStyle style, int x, int centerY) {
        style.fillPaint(paint);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        canvas.drawText(text, x, centerY - (fm.ascent + fm.descent) / 2f, paint);
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return contentWidth;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub only scrolls by dragging, with no fling and no pinch zoom, both of which
        // SmartTable offers.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dx = (int) (lastX - event.getX());
            int dy = (int) (lastY - event.getY());
            if (!canScrollHorizontally(dx)) {
                dx = 0;
            }
            if (!canScrollVertically(dy)) {
                dy = 0;
            }
            if (dx != 0 || dy != 0) {
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollTo(Math.max(0, Math.min(getScrollX() + dx, contentWidth - getWidth())),
                        Math.max(0, Math.min(getScrollY() + dy, contentHeight - getHeight())));
            }
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
