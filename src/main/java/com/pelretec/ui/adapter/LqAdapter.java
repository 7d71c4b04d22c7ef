/*
 * Binds an admission record into a row: a header with name, batch and type, and origin province,
 * then a SmartTable of seven score metrics across three year columns. The details list feeds the
 * table in list order, one entry per year column. Years with no entry are derived by counting down
 * from the last known year, and their cells keep a dash. Table styling is rebuilt on every bind.
 */
package com.pelretec.ui.adapter;

import android.graphics.Color;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelretec.R;
import com.pelretec.custom.SmartTable;
import com.pelretec.ui.bean.LqdataBean;
import com.pelretec.ui.bean.TableInfo;
import com.pelretec.utils.screen.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class LqAdapter extends BaseQuickAdapter<LqdataBean.DataBean, BaseViewHolder> {
    public LqAdapter() {
        super(R.layout.lqsj_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LqdataBean.DataBean item) {
        // The pc text joins batch and type as "batch(type)", and the origin line gets a fixed
        // label prefix.
        helper.setText(R.id.name,item.getName())
                .setText(R.id.pc,item.getBachName()+"("+item.getTypeName()+")")
                .setText(R.id.syd,"生源地："+item.getProvinceName());

        SmartTable table = helper.getView(R.id.table);

        FontStyle fontStyle = new FontStyle();
        fontStyle.setTextSize(45);
        fontStyle.setTextColor(Color.parseColor("#000000"));

        LineStyle style = new LineStyle();
        style.setColor(Color.parseColor("#D0DCEA"));


        // Must hold one to three entries: yearInfos and each scores array have three slots, and
        // the year fill below reads the slot before the first missing one.
        List<LqdataBean.DataBean.DetailsBean> dataBeans = item.getDetails();


        // The order here fixes the order of the metric rows in the table, and indexes 0 to 6 in
        // the loop below must match it.
        List<RowInfo> rowInfos = new ArrayList<RowInfo>(){{
            add(new RowInfo("计划人数"));
            add(new RowInfo("实际人数"));
            add(new RowInfo("录取最高分"));
            add(new RowInfo("最高分位次"));
            add(new RowInfo("录取最低分"));
            add(new RowInfo("最低分位次"));
            add(new RowInfo("录取平均分"));
        }};

        // Slot i holds the heading of year column i; the columns take the details in list order.
        int[] yearInfos = new int[3];
        for (int i = 0; i < dataBeans.size(); i++) {
            LqdataBean.DataBean.DetailsBean detailsBean = dataBeans.get(i);
            yearInfos[i] = detailsBean.getYear();
            rowInfos.get(0).scores[i] = String.valueOf(detailsBean.getPlanSum());
            rowInfos.get(1).scores[i] = String.valueOf(detailsBean.getActualSum());
            rowInfos.get(2).scores[i] = String.valueOf(detailsBean.getMaxScore());
            rowInfos.get(3).scores[i] = String.valueOf(detailsBean.getMaxRanking());
            rowInfos.get(4).scores[i] = String.valueOf(detailsBean.getMinScore());
            rowInfos.get(5).scores[i] = String.valueOf(detailsBean.getMinRanking());
            rowInfos.get(6).scores[i] = String.valueOf(detailsBean.getAvgScore());
        }
        // Example: with two details for years Y and Y-1, slot 2 becomes Y-2 and its seven cells
        // stay "-".
        for (int i = dataBeans.size(); i < yearInfos.length; i++) {
            yearInfos[i] = yearInfos[i-1] - 1;
        }


        // The second argument names the TableInfo field each column reads; this first column has
        // an empty heading and shows the metric names.
        Column<String> textInfoColumn = new Column<String>("", "textInfo");

        Column<String> yearOneColumn = new Column<String>(String.valueOf(yearInfos[0]),"yearOne");
        Column<String> yearTwoColumn = new Column<String>(String.valueOf(yearInfos[1]),"yearTwo");
        Column<String> yearThreeColumn = new Column<String>(String.valueOf(yearInfos[2]),"yearThree");


        // Each RowInfo becomes one TableInfo row: its name plus the three year values in column
        // order.
        List<TableInfo> scoresList = rowInfos.stream().map(rowInfo -> {
            return new TableInfo(rowInfo.name, rowInfo.scores[0],
                    rowInfo.scores[1], rowInfo.scores[2]);
        }).collect(Collectors.toList());

        TableData<TableInfo> tableData = new TableData<>("", scoresList,
                textInfoColumn, yearOneColumn, yearTwoColumn, yearThreeColumn);

        DensityUtil.px2dip(mContext, 25);
        DensityUtil.px2dip(mContext, 50);

        table.getConfig()
                .setShowTableTitle(false)//是否显示标题
                .setShowXSequence(false)//是否显示列序号
                .setShowYSequence(false)//是否显示行序号
                .setContentStyle(fontStyle)//内容的字体样式
                .setColumnTitleStyle(fontStyle)//头部字体属性
                .setColumnTitleVerticalPadding(25)//头部上下的距离
                .setColumnTitleHorizontalPadding(50)//头部左右的距离
                .setVerticalPadding(25)//内容上下的距离
                .setHorizontalPadding(50)//内容左右的距离
                .setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#D0DCEA")))//头部背景颜色
                .setColumnTitleGridStyle(style)//头部格子的样式
                .setContentGridStyle(style);//内容格子的样式
        // Turned off so the table does not scroll vertically on its own inside the list row.
        table.setCanVerticalScroll(false);
        table.setTableData(tableData);
    }

    private static class RowInfo{
        String name;
        /**
         * Each column defaults to "-", so a year with no details entry shows a dash for every
         * metric.
         */
        String[] scores = new String[]{"-", "-", "-"};

        public RowInfo(String name) {
            this.name = name;
        }
    }
}
