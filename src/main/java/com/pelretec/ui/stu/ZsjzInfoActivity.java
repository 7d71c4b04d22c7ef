/*
 * Loads one admissions brochure by the id passed in the intent and shows it. Tags come from a
 * comma-separated label string, the title is shown as text, a fixed image opens a full-screen
 * photo view, and the HTML content goes into a WebView. initData shows the empty-state view and
 * starts the request; success hides it and fills the views only when the response has the success
 * code. error does nothing, so a failed request leaves the empty-state view showing.
 */
package com.pelretec.ui.stu;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.DynamicBean;
import com.pelretec.ui.bean.ZsjzInfoBean;
import com.pelretec.ui.fss.PhotoViewActivity;
import com.pelretec.view.ViewI;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZsjzInfoActivity extends BaseActivity implements ViewI {
    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.school_tag)
    TagFlowLayout schoolTag;
    @BindView(R.id.school_info)
    TextView schoolInfo;
    @BindView(R.id.scholl_img)
    ImageView schollImg;
    @BindView(R.id.school_message)
    TextView schoolMessage;
    @BindView(R.id.webv)
    WebView webView;
    @BindView(R.id.no_date)
    LinearLayout noData;
    /**
     * Built afresh on each image tap with one photo, then sent as the photo list.
     */
    private List<DynamicBean> photoList;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        myActionBar.setBarCenter("招生简章", 0, null);
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The empty-state view is visible until the brochure loads.
        noData.setVisibility(View.VISIBLE);
        // The id extra defaults to 0 when absent; the result arrives in success or error because
        // the presenter is given this activity as its ViewI.
        new PresenterImpl(this).onGetStartRequest(String.format(ApiConstant.ZSJZ_INFO_URL, getIntent().getIntExtra("id", 0)), ZsjzInfoBean.class);
    }




    @Override
    public int initLayout() {
        return R.layout.activity_zsjz;
    }

    @Override
    public void success(Object data) {
        if (data instanceof ZsjzInfoBean) {
            ZsjzInfoBean zsjzInfoBean = (ZsjzInfoBean) data;
            if (zsjzInfoBean.getCode() == ApiConstant.SUCCEDCODE) {
                // Hidden only for a success code; other codes and object types leave the
                // empty-state view up.
                noData.setVisibility(View.GONE);
                ZsjzInfoBean.DataBean dataBean = zsjzInfoBean.getData();
                String labels = dataBean.getLabels();
                // Splits on commas, so "a,b,c" gives three tags; spaces around a comma stay part
                // of the tag text.
                String[] split = labels.split(",");
                // Copies the split array into a modifiable list handed to TagAdapter, one entry
                // per tag.
                ArrayList<String> strings = new ArrayList<>(Arrays.asList(split));

                //标签
                schoolTag.setAdapter(new TagAdapter<String>(strings) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {

                        // Each tag is a new view inflated from school_message with no parent, and
                        // the cast requires that layout's root to be a TextView.
                        TextView inflate = (TextView) LinearLayout.inflate(ZsjzInfoActivity.this, R.layout.school_message, null);
                        inflate.setText(s);
                        return inflate;
                    }
                });
                //标题
                schoolInfo.setText(dataBean.getTitle());
                //图片
                Glide.with(this).load(R.mipmap.zbzl_icon).into(schollImg);
                schollImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        photoList = new ArrayList<>();
                        photoList.add(new DynamicBean(R.mipmap.zbzl_icon));
                        Intent intent = new Intent(ZsjzInfoActivity.this, PhotoViewActivity.class);
                        intent.putExtra("tag", "serializable_photo");
                        intent.putExtra("type", "image");
                        intent.putExtra("photo_list", (Serializable) photoList);
                        // Index 0 selects the single photo in the list.
                        intent.putExtra("photo_id", 0);
                        startActivity(intent);
                    }
                });
                //文本
                String content = dataBean.getContent();
                //富文本
                webView.loadDataWithBaseURL(null, "" + content, "text/html", "utf-8", null);

            }
        }
    }

    @Override
    public void error(Object data) {

    }
}
