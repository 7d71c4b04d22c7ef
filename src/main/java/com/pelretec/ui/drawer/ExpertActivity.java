/*
 * Sends an expert application to the server with the stored user's vipLevel, a fixed type of 1 and
 * the typed statement if there is one. A successful GmBean response shows a toast, and the screen
 * stays open.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.utils.MySettingSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.util.HashMap;

public class ExpertActivity extends BaseActivity implements ViewI {

	@BindView(R.id.myActionBar)
	CustomActionBar myActionBar;
	@BindView(R.id.confirm_lable)
	TextView confirmLable;
	@BindView(R.id.content_et)
	EditText contentEt;
	private PresenterImpl presenter;
	private HashMap<String, Object> map;

	@Override
	public int initLayout() {
		return R.layout.activity_expert;
	}

	@Override
	public void initView() {
		ButterKnife.bind(this);
		myActionBar.setBarCenter("专家认证", 0, null);
		myActionBar.setBarImage("1", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initData() {
		presenter = new PresenterImpl(this);
	}

	@OnClick({R.id.confirm_lable, R.id.testo})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.confirm_lable:
				if (map == null) {
					map = new HashMap<>();
				}
				// Reads the level from the user info held by MySettingSava. This needs a profile
				// to be stored there already.
				int vipLevel = MySettingSava.getInstance().getUserInfo().getProfile().getVipLevel();
				map.put("level", vipLevel);
				// The value 1 is sent every time as the request type.
				map.put("type", 1);
				// Empty text is left out of the request rather than sent as an empty string. The map
				// is reused, so an earlier statement is dropped first.
				map.remove("content");
				if (!contentEt.getText().toString().equals("")) {
					map.put("content", contentEt.getText().toString());
				}
				// The reply comes back through success() as a GmBean. Replies with other codes,
				// and failed requests, have no visible effect.
				presenter.postbody(ApiConstant.TEACHER_SQ_URL, map, GmBean.class);
				break;
		}
	}

	@Override
	public void success(Object successData) {
		if (successData instanceof GmBean) {
			if (((GmBean) successData).getCode() == ApiConstant.SUCCEDCODE) {
				ToastUtils.show("提交成功");
			}
		}
	}

	@Override
	public void error(Object errorData) {

	}
}
