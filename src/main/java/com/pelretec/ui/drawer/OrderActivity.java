/*
 * Lists the user's orders. initData sets up the RecyclerView with an empty OrderAdapter, then asks
 * a presenter to fetch the orders URL and parse the result as OrdersBean. The presenter reports
 * back through the ViewI callbacks. On success the screen either shows the empty-state layout or
 * hands the records to the adapter. setOrderData runs before the request because success writes to
 * the adapter it creates.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.OrderAdapter;
import com.pelretec.ui.bean.OrdersBean;
import com.pelretec.view.ViewI;

public class OrderActivity extends BaseActivity implements ViewI {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * Created in setOrderData; success uses it, so it must be set before any response arrives.
     */
    private OrderAdapter orderAdapter;
    @BindView(R.id.no_date)
    LinearLayout noData;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("我的订单", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        setOrderData();
        PresenterImpl presenter = new PresenterImpl(this);
        // The result comes back to this activity, acting as ViewI, through success or error.
        presenter.onGetStartRequest(ApiConstant.ORDERS_URL, OrdersBean.class);
    }

    private void setOrderData() {
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderAdapter();
        rvOrder.setAdapter(orderAdapter);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void success(Object obj) {
        // Results of other types, and responses whose code is not the success code, change neither
        // the list nor the empty view.
        if (obj instanceof OrdersBean) {
            OrdersBean ordersBean = (OrdersBean) obj;
            if (ordersBean.getCode() == ApiConstant.SUCCEDCODE) {
                // Zero records shows the empty view and leaves the adapter as it was. Otherwise
                // the empty view is hidden and the records go to setNewData. For example, 3
                // records hide no_date and fill three rows.
                if (ordersBean.getData().getRecords().size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                    orderAdapter.setNewData(ordersBean.getData().getRecords());
                }
            }
        }
    }

    @Override
    public void error(Object obj) {

    }
}
