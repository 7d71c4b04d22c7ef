/*
 * Shows one examinee's profile. initData sends a GET for the id passed as the "sid" extra, and
 * success fills avatar, nickname, score range, curriculum, labels and exam mode from the
 * StudentSpaceBean reply. The IM username from that reply is kept so a click on sl_tv can open a
 * ChatActivity conversation with that user. Views must be bound in initView before success writes
 * to them.
 */
package com.pelretec.ui.space.student;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.StudentSpaceBean;
import com.pelretec.ui.consulting.hx.ChatActivity;
import com.pelretec.utils.sofkeyboard.SoftHideKeyBoardUtil;
import com.pelretec.view.ViewI;

public class StudentInfoActivity extends BaseActivity implements ViewI {

    @BindView(R.id.myActionBar)
    CustomActionBar myActionBar;
    @BindView(R.id.mine_icon)
    ImageView mineIcon;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.syd_tv)
    TextView sydTv;
    @BindView(R.id.school_name_tv)
    TextView schoolNameTv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.wlk_tv)
    TextView wlkTv;
    @BindView(R.id.lables_tv)
    TextView lablesTv;
    @BindView(R.id.mode_tv)
    TextView modeTv;
    @BindView(R.id.sl_tv)
    TextView slTv;
    private PresenterImpl presenter;
    /**
     * Set from the reply's IM username and passed as the chat conversation id; null until a
     * successful reply arrives.
     */
    private String imUsername;

    @Override
    public int initLayout() {
        return R.layout.activity_student_info;
    }

    @Override
    public void initView() {
        // Binding runs first because the action bar calls below use the bound field.
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        myActionBar.setBarCenter("考生信息", 0, null);
        // Tapping the bar image just closes this screen.
        myActionBar.setBarImage("1", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // A missing "sid" extra yields 0, which is still formatted into the URL and requested.
        int sid = getIntent().getIntExtra("sid", 0);
        presenter = new PresenterImpl(this);
        presenter.onGetStartRequest(String.format(ApiConstant.STUDENT_SPACE_URL,sid), StudentSpaceBean.class);
    }

    @Override
    public void success(Object data) {
        if (data instanceof StudentSpaceBean) {
            StudentSpaceBean studentSpaceBean = (StudentSpaceBean) data;
            // Replies with any other code are ignored, leaving the layout's default texts in
            // place.
            if (studentSpaceBean.getCode() == ApiConstant.SUCCEDCODE) {
                StudentSpaceBean.DataBean dataBean = studentSpaceBean.getData();
                imUsername = dataBean.getImUsername();
                // The avatar loads through Glide with a circle crop applied.
                Glide.with(this).load(dataBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mineIcon);
                nameTv.setText(dataBean.getNickname());
                // An absent maximum comes as 0; then only the minimum is shown.
                String maxScore = dataBean.getMaxScore() == 0 ? "" : String.valueOf(dataBean.getMaxScore());
                if (!TextUtils.isEmpty(maxScore)) {
                    // For example, min 480 and max 560 are shown as "480~560".
                    scoreTv.setText(dataBean.getMinScore() + "~" + dataBean.getMaxScore());
                } else {
                    scoreTv.setText(dataBean.getMinScore() + "");
                }
                wlkTv.setText(dataBean.getCurriculum());
                String labels = dataBean.getLabels();
                lablesTv.setText(labels);
                modeTv.setText(dataBean.getExamMode());
            }
        }
    }

    /**
     * Failures are not reported to the user.
     */
    @Override
    public void error(Object data) {

    }

    @OnClick(R.id.sl_tv)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.sl_tv) {
            // Chat type 1 is handed unchanged to ChatActivity as the "chatType" extra.
            actionStart(this,imUsername, 1);
        }
    }

    /**
     * Static, so any Context can open the chat; the conversation id and chat type are the only
     * data passed along.
     */
    public static void actionStart(Context context, String conversationId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        context.startActivity(intent);
    }
}
