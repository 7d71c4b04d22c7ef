/*
 * Lists service tiers loaded from the server and lets the user buy one through two buttons whose
 * state follows the user's stored VIP level and the selected row. initData reads the level once,
 * sets up the list and its tap listener, starts the tier request and sets the starting button
 * state, and success later fills the list. A row tap stores its index in p. The buy click turns p
 * into tier 2, 3 or 4 and passes it to ConfirmOrderActivity as the "level" extra, while the other
 * button opens KeyActivity. A button is greyed and made unclickable once the user's level is
 * already at or above the tier of the chosen row.
 */
package com.pelretec.ui.pay;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.adapter.FwAdapter;
import com.pelretec.ui.bean.FwBean;
import com.pelretec.utils.InfoSava;
import com.pelretec.view.ViewI;

//权益
public class FwActivity extends BaseActivity implements ViewI {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.fw_rv)
    RecyclerView fwRv;
    @BindView(R.id.lj_buy)
    TextView ljBuy;
    @BindView(R.id.jhm_buy)
    TextView jhmBuy;
    private FwAdapter fwAdapter;
    /**
     * Index of the last tapped row; it starts at 0, so the first row counts as chosen until the
     * user taps another.
     */
    private int p;
    /**
     * Tier sent with the order, set from p on each buy click; it keeps its previous value if p is
     * not 0, 1 or 2.
     */
    int lev;
    /**
     * User's VIP level, read once in initData; every button check compares against it, and nothing
     * in this class reads it again.
     */
    private int level;

    @Override
    public void initView() {
        // Fields stay null until this runs, so every later use of the views depends on it.
        ButterKnife.bind(this);
        myActionBar.setBarCenter("专家志愿辅导", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        level = InfoSava.getInstance().getUserInfo().getProfile().getVipLevel();
        // The adapter is created before the request starts so that success always has an adapter
        // to fill.
        setFWData();
        PresenterImpl presenter = new PresenterImpl(this);
        presenter.onGetStartRequest("payment/college-pro/levels", FwBean.class);
        // Starting state for the default first row, which is tier 2: levels 2 and up get both
        // buttons greyed and unclickable, and anything lower, such as 0 or 1, gets them enabled
        // with expert_bg. Example: level 3 fails the first test, passes the second and ends up
        // disabled.
        if (level >= 4) {
            jhmBuy.setClickable(false);
            ljBuy.setClickable(false);
            jhmBuy.setBackgroundResource(R.drawable.un_fw_bg);
            ljBuy.setBackgroundResource(R.drawable.un_fw_bg);
        } else {
            jhmBuy.setClickable(true);
            ljBuy.setClickable(true);
            if (level >= 3) {
                jhmBuy.setClickable(false);
                ljBuy.setClickable(false);
                jhmBuy.setBackgroundResource(R.drawable.un_fw_bg);
                ljBuy.setBackgroundResource(R.drawable.un_fw_bg);
            } else {
                jhmBuy.setClickable(true);
                ljBuy.setClickable(true);
                if (level == 2) {
                    jhmBuy.setClickable(false);
                    ljBuy.setClickable(false);
                    jhmBuy.setBackgroundResource(R.drawable.un_fw_bg);
                    ljBuy.setBackgroundResource(R.drawable.un_fw_bg);
                } else {
                    jhmBuy.setClickable(true);
                    ljBuy.setClickable(true);
                    jhmBuy.setBackgroundResource(R.drawable.expert_bg);
                    ljBuy.setBackgroundResource(R.drawable.expert_bg);
                }
            }

        }
    }

    private void setFWData() {
        fwRv.setLayoutManager(new LinearLayoutManager(this));
        fwAdapter = new FwAdapter();
        fwRv.setAdapter(fwAdapter);
        fwAdapter.setRvItemClickListener(new FwAdapter.onRvItemClickListener() {
            @Override
            public void OnRvItemClickListener(int position) {
                p = position;
                // Redraws every row after the selection changes.
                fwAdapter.notifyDataSetChanged();
                if (position == 0) {
                    // Only the first row shows the activation-code button.
                    jhmBuy.setVisibility(View.VISIBLE);
                    if (level >= 2) {
                        jhmBuy.setClickable(false);
                        ljBuy.setClickable(false);
                        jhmBuy.setBackgroundResource(R.drawable.un_fw_bg);
                        ljBuy.setBackgroundResource(R.drawable.un_fw_bg);
                    } else {
                        jhmBuy.setClickable(true);
                        ljBuy.setClickable(true);
                        jhmBuy.setBackgroundResource(R.drawable.expert_bg);
                        ljBuy.setBackgroundResource(R.drawable.expert_bg);
                    }
                } else if (position == 1) {
                    // The activation-code button is hidden here, so only ljBuy's background is
                    // switched. Example: level 2 is below 3, so buying this tier stays enabled.
                    jhmBuy.setVisibility(View.GONE);
                    if (level >= 3) { // 为专家的时候点击购买不可用
                        jhmBuy.setClickable(false);
                        ljBuy.setClickable(false);
                        ljBuy.setBackgroundResource(R.drawable.un_fw_bg);
                    } else {
                        jhmBuy.setClickable(true);
                        ljBuy.setClickable(true);
                        ljBuy.setBackgroundResource(R.drawable.expert_bg);
                    }
                } else if (position == 2) {
                    jhmBuy.setVisibility(View.GONE);
                    // Example: level 4 or higher disables buying, while level 3 can still buy this
                    // tier.
                    if (level >= 4) {
                        jhmBuy.setClickable(false);
                        ljBuy.setClickable(false);
                        ljBuy.setBackgroundResource(R.drawable.un_fw_bg);
                    } else {
                        jhmBuy.setClickable(true);
                        ljBuy.setClickable(true);
                        ljBuy.setBackgroundResource(R.drawable.expert_bg);
                    }
                }
            }
        });
    }


    @OnClick({R.id.lj_buy, R.id.jhm_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lj_buy:
                // Maps the selected row to the tier sent to the order screen: row 0 → 2, row 1 →
                // 3, row 2 → 4.
                if (p == 0) {
                    lev = 2;
                } else if (p == 1) {
                    lev = 3;
                } else if (p == 2) {
                    lev = 4;
                }
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra("level", lev);
                startActivity(intent);
                break;
            case R.id.jhm_buy:
                // No extras are passed, because KeyActivity collects the card number and password
                // itself.
                startActivity(new Intent(this, KeyActivity.class));
                break;
        }
    }

    @Override
    public void success(Object o) {
        // Only a tier list that carries the success code replaces the adapter data; other
        // responses leave the list as it was.
        if (o instanceof FwBean) {
            FwBean fwBean = (FwBean) o;
            if (fwBean.getCode() == ApiConstant.SUCCEDCODE) {
                fwAdapter.setNewData(fwBean.getData());
            }
        }
    }

    @Override
    public void error(Object o) {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_fw;
    }
}
