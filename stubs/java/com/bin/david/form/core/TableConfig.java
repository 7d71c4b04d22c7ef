/* Stand-in for SmartTable 2.x (com.bin.david.form.core.TableConfig): what a table shows and its fonts, paddings, grid and header background. */
package com.bin.david.form.core;

import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

/**
 * Setters here only store values in package-private fields with no getters, whereas SmartTable's
 * TableConfig also has getters its table view reads when drawing.
 */
public class TableConfig {

    boolean showTableTitle = true;
    boolean showXSequence = true;
    boolean showYSequence = true;
    FontStyle contentStyle = new FontStyle();
    FontStyle columnTitleStyle = new FontStyle();
    int columnTitleVerticalPadding = 10;
    int columnTitleHorizontalPadding = 40;
    int verticalPadding = 10;
    int horizontalPadding = 40;
    BaseBackgroundFormat columnTitleBackground;
    LineStyle columnTitleGridStyle = new LineStyle();
    LineStyle contentGridStyle = new LineStyle();

    public TableConfig setShowTableTitle(boolean show) {
        showTableTitle = show;
        return this;
    }

    public TableConfig setShowXSequence(boolean show) {
        showXSequence = show;
        return this;
    }

    public TableConfig setShowYSequence(boolean show) {
        showYSequence = show;
        return this;
    }

    public TableConfig setContentStyle(FontStyle style) {
        contentStyle = style;
        return this;
    }

    public TableConfig setColumnTitleStyle(FontStyle style) {
        columnTitleStyle = style;
        return this;
    }

    public TableConfig setColumnTitleVerticalPadding(int padding) {
        columnTitleVerticalPadding = padding;
        return this;
    }

    public TableConfig setColumnTitleHorizontalPadding(int padding) {
        columnTitleHorizontalPadding = padding;
        return this;
    }

    public TableConfig setVerticalPadding(int padding) {
        verticalPadding = padding;
        return this;
    }

    public TableConfig setHorizontalPadding(int padding) {
        horizontalPadding = padding;
        return this;
    }

    public TableConfig setColumnTitleBackground(BaseBackgroundFormat background) {
        columnTitleBackground = background;
        return this;
    }

    public TableConfig setColumnTitleGridStyle(LineStyle style) {
        columnTitleGridStyle = style;
        return this;
    }

    public TableConfig setContentGridStyle(LineStyle style) {
        contentGridStyle = style;
        return this;
    }
}
