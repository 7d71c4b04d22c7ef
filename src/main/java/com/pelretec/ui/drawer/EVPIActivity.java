/*
 * Collects a user's high-school district, school, class and parent phone number, then posts them
 * to the server. On start it shows a modal notice, parses a province, city and district tree from
 * the bundled city.json, and requests a config value for the year. The user must pick in a fixed
 * order: the district's adCode is needed to fetch schools, and the chosen school's id and the year
 * are needed to fetch classes. Every response arrives in success(), which tells responses apart by
 * bean type and fills the parallel name and id lists behind the wheel popups. A successful submit
 * opens FwActivity, requests the user profile and closes this screen.
 */
package com.pelretec.ui.drawer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelretec.R;
import com.pelretec.base.BaseActivity;
import com.pelretec.constant.ApiConstant;
import com.pelretec.custom.CustomActionBar;
import com.pelretec.custom.WheelView;
import com.pelretec.presenter.PresenterImpl;
import com.pelretec.ui.bean.BBean;
import com.pelretec.ui.bean.CityBean;
import com.pelretec.ui.bean.ClassBean;
import com.pelretec.ui.bean.ConfigBean;
import com.pelretec.ui.bean.GmBean;
import com.pelretec.ui.bean.HighSchoolBean;
import com.pelretec.ui.bean.InfoBean;
import com.pelretec.ui.pay.FwActivity;
import com.pelretec.utils.InfoSava;
import com.pelretec.utils.ToastUtils;
import com.pelretec.view.ViewI;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ViewI so the PresenterImpl created in initData reports each response through
 * success() or error().
 */
public class EVPIActivity extends BaseActivity implements ViewI {

	@BindView(R.id.myActionBar)
	CustomActionBar myActionBar;
	@BindView(R.id.commit)
	TextView commit;
	/**
	 * Index into bBeans of the confirmed school. It is set in checkSchool's confirm button and
	 * read when the class list is requested.
	 */
	private int gZseletedIndex;
	/**
	 * Index into bBeans1 of the confirmed class, read at submit to get the class id.
	 */
	private int bjseletedIndex;
	@BindView(R.id.gz)
	TextView schoolText;
	@BindView(R.id.bj)
	TextView classText;
	@BindView(R.id.bj_re)
	RelativeLayout classLayout;
	@BindView(R.id.gz_re)
	RelativeLayout schoolLayout;
	@BindView(R.id.gzdz_tv)
	TextView addressText;
	@BindView(R.id.gzdz_re)
	RelativeLayout addressLayout;
	@BindView(R.id.parent_phone)
	EditText parenPhone;
	private PresenterImpl presenter;
	/**
	 * Filled from the config response and sent with the class request. It stays 0 if that response
	 * never succeeded.
	 */
	private int year;
	private ArrayList<String> gzData;
	private ArrayList<String> bjData;
	/**
	 * bBeans and gzData are rebuilt together from one school response in the same order, so
	 * position i in the wheel's names matches the id at position i. bBeans1 and bjData are paired
	 * the same way for classes.
	 */
	private ArrayList<BBean> bBeans;
	private ArrayList<BBean> bBeans1;
	/**
	 * Set when the class list is requested and sent again at submit as highSchoolId.
	 */
	private int schoolId;
	private HashMap<String, Object> map;
	private HashMap<String, Object> classMap;
	private int alpha = Integer.MIN_VALUE;
	private ArrayList<String> list_1 = new ArrayList<>();// 省
	private ArrayList<ArrayList<String>> list_2 = new ArrayList<>();// 市
	/**
	 * list_1, list_2 and list_3 have the same nested shape, so the picker's three indices address
	 * all of them. list_3 also carries each district's adCode, while list_3_1 holds the names
	 * alone for the picker.
	 */
	private ArrayList<ArrayList<ArrayList<CityBean>>> list_3 = new ArrayList<>();// 区
	private ArrayList<ArrayList<ArrayList<String>>> list_3_1 = new ArrayList<>();// 区
	private OptionsPickerView mAddressPickerView;
	/**
	 * An empty string means no district has been picked yet, and it blocks the school request.
	 */
	private String s_3_adCode = "";

	@Override
	public int initLayout() {
		return R.layout.activity_evpi;
	}

	@Override
	public void initView() {
		ButterKnife.bind(this);
		myActionBar.setBarCenter("完善信息", 0, null);
		myActionBar.setBarImage("1", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initData() {
		View inflate = getLayoutInflater().inflate(R.layout.wsxx_pop, null);
		Dialog dialog = new Dialog(this, R.style.mydialog);
		dialog.setContentView(inflate);
		// The notice can't be closed with the back key. It closes only through its two buttons.
		dialog.setCancelable(false);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() { //屏蔽机身搜索键
			@Override
			public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
				// Returning true consumes only the search key. Every other key passes through.
				return i == KeyEvent.KEYCODE_SEARCH;

			}
		});
		dialog.show();
		inflate.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ToastUtils.show("取消");
				// Declining the notice closes the whole screen.
				finish();
			}
		});
		inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Parses the asset synchronously, so the picker lists are full before any click can open
		// the address picker.
		getCityData();
		presenter = new PresenterImpl(this);
		presenter.onGetStartRequest(ApiConstant.CONFIG_URL, ConfigBean.class);
	}

	@OnClick({R.id.gz_re, R.id.bj_re, R.id.gzdz_re, R.id.commit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.gz_re:
				if (!s_3_adCode.equals("")) {
					// The district's adCode is substituted into the school URL template with
					// String.format.
					presenter.onGetStartRequest(String.format(ApiConstant.HIGHSCHOOL_URL, s_3_adCode), HighSchoolBean.class);
				} else {
					ToastUtils.show("请先选择高中地址");
				}

				break;
			case R.id.bj_re:
				if (!schoolText.getText().toString().trim().equals("")) {
					if (classMap == null) {
						classMap = new HashMap<>();
					}
					// A non-empty school text means a school response has filled bBeans, so the
					// stored index points into it.
					schoolId = bBeans.get(gZseletedIndex).getId();
					classMap.put("id", schoolId);
					classMap.put("year", year);
					presenter.postbody(ApiConstant.CLASSES_URL, classMap, ClassBean.class);
				} else {
					ToastUtils.show("请先选择高中学校");
				}

				break;
			case R.id.gzdz_re:
				//条件选择器
				mAddressPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int options2, int options3, View v) {
						//返回的分别是三个级别的选中位置
						String tx_1 = list_1.get(options1);
						String tx_2 = list_2.get(options1).get(options2);
						String tx_3 = list_3.get(options1).get(options2).get(options3).getName();//  name
						// A school and class of another district no longer hold, so they are cleared.
						if (!s_3_adCode.equals(list_3.get(options1).get(options2).get(options3).getAdCode())) {
							schoolText.setText("");
							classText.setText("");
						}
						s_3_adCode = list_3.get(options1).get(options2).get(options3).getAdCode();//  AdCode
						// For example, province "A", city "B" and district "C" give "A B C " with
						// a trailing space.
						String tx = tx_1 + " " + tx_2 + " " + tx_3 + " ";
						addressText.setText(tx);
					}
				}).build();
				mAddressPickerView.setTitleText("城市选择");
				//条件选择
				mAddressPickerView.setPicker(list_1, list_2, list_3_1);
				mAddressPickerView.show();
				break;
			//提交
			case R.id.commit:
				// The fields are checked in order, and only the first empty one is reported. Only
				// the phone number is trimmed, and only when it is sent.
				if (addressText.getText().toString().equals("")) {
					ToastUtils.show("请选择高中地址");
				} else if (schoolText.getText().toString().equals("")) {
					ToastUtils.show("请选择高中学校");
				} else if (classText.getText().toString().equals("")) {
					ToastUtils.show("请选择高中班级");
				} else if (parenPhone.getText().toString().equals("")) {
					ToastUtils.show("家长手机号不能为空");
				} else {
					//创建map，发起网络请求
					if (map == null) {
						map = new HashMap<>();
					}
					// The class id comes from the last class list, and schoolId from the last
					// class request.
					int id = bBeans1.get(bjseletedIndex).getId();
					map.put("highSchoolId", schoolId);
					map.put("highSchoolClassId", id);
					map.put("parentMobile", parenPhone.getText().toString().trim());
					presenter.postbody(ApiConstant.WSXX_URL, map, GmBean.class);
				}
				break;
		}

	}


	@Override
	public void success(Object successData) {
		if (successData instanceof GmBean) {
			if (((GmBean) successData).getCode() == ApiConstant.SUCCEDCODE) {
				ToastUtils.show("提交成功");
				Intent intent = new Intent(this, FwActivity.class);
				startActivity(intent);
				// Asks for the refreshed profile, whose InfoBean response is stored in InfoSava by
				// the branch below.
				presenter.onGetStartRequest(ApiConstant.USER_PROFILE_URL, InfoBean.class);
				finish();
			}
		} else if (successData instanceof HighSchoolBean) {
			List<HighSchoolBean.DataBean.RecordsBean> records = ((HighSchoolBean) successData).getData().getRecords();
			bBeans = new ArrayList<>();
			gzData = new ArrayList<>();
			for (int i = 0; i < records.size(); i++) {
				BBean bBean = new BBean();
				bBean.setId(records.get(i).getId());
				bBean.setName(records.get(i).getName());
				bBeans.add(bBean);
				gzData.add(records.get(i).getName());
			}
			// Each school response replaces both lists and opens the school wheel at once.
			checkSchool();
		} else if (successData instanceof ConfigBean) {
			ConfigBean configBean = (ConfigBean) successData;
			if (configBean.getCode() == ApiConstant.SUCCEDCODE) {
				year = configBean.getData().getYear();
			}
		} else if (successData instanceof ClassBean) {
			ClassBean classBean = (ClassBean) successData;
			if (classBean.getCode() == ApiConstant.SUCCEDCODE) {
				List<ClassBean.DataBean.RecordsBean> records = classBean.getData().getRecords();
				bBeans1 = new ArrayList<>();
				bjData = new ArrayList<>();
				for (int i = 0; i < records.size(); i++) {
					BBean bBean = new BBean();
					bBean.setId(records.get(i).getId());
					bBean.setName(records.get(i).getName());
					bBeans1.add(bBean);
					bjData.add(records.get(i).getName());
				}
				// As with schools, the class wheel opens as soon as a successful class list
				// arrives.
				checkClass();
			}
		} else if (successData instanceof InfoBean) {
			InfoBean infoBean = (InfoBean) successData;
			if (infoBean.getCode() == ApiConstant.SUCCEDCODE) {
				// Stores the profile data in the InfoSava singleton.
				InfoSava.getInstance().setUserInfo(infoBean.getData());
			}
		}
	}

	@Override
	public void error(Object errorData) {

	}

	/**
	 * Shows a bottom popup with a wheel of gzData, preselecting the current school if it is in the
	 * list. While the popup is open, the window is dimmed to 70% opacity, and dismissing it
	 * restores full opacity.
	 */
	private void checkSchool() {
		View contentView = View.inflate(this, R.layout.pop_window_data, null);
		final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		pop.setAnimationStyle(R.style.picture_WeChat_style);
		pop.setBackgroundDrawable(new ColorDrawable(alpha)); // 控制popupwindow的背景透明度
		pop.setOutsideTouchable(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 100);
		pop.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
		// The same params object is changed again in onDismiss, so the dimming is undone however
		// the popup closes.
		final WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.7f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setAttributes(lp);
		//添加pop窗口关闭事件,pop本身提供
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				lp.alpha = 1f;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);

			}
		});

		WheelView loopView = contentView.findViewById(R.id.loopView);
		TextView queding = contentView.findViewById(R.id.queding);
		TextView quxiao = contentView.findViewById(R.id.quxiao);
		//设置被选中的item,如果有数据
		String spv = schoolText.getText().toString();
		for (int i = 0; i < gzData.size(); i++) {
			if (spv.equals(gzData.get(i))) {
				loopView.setSeletion(i);
			}
		}
		//设置提示的item
		loopView.setOffset(2);
		//设置要显示的数据
		loopView.setItems(gzData);
		//确定
		queding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty wheel selection falls back to the first school; a district with no
				// schools picks none.
				if (gzData.isEmpty()) {
					pop.dismiss();
					return;
				}
				if (loopView.getSeletedItem().equals("")) {
					schoolText.setText(gzData.get(0));
					gZseletedIndex = 0;
				} else {
					schoolText.setText(loopView.getSeletedItem());
					gZseletedIndex = loopView.getSeletedIndex();
				}
				// A class of the school shown before no longer holds.
				if (!schoolText.getText().toString().equals(spv)) {
					classText.setText("");
				}
				pop.dismiss();
			}
		});
		//取消
		quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});
		// Anchored to the school text, shown at the bottom of the window.
		pop.showAtLocation(schoolText, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Works like checkSchool but over bjData, and it writes bjseletedIndex. Choosing a class
	 * clears nothing else.
	 */
	private void checkClass() {
		View contentView = View.inflate(this, R.layout.pop_window_data, null);
		final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		pop.setAnimationStyle(R.style.picture_WeChat_style);
		pop.setBackgroundDrawable(new ColorDrawable(alpha)); // 控制popupwindow的背景透明度
		pop.setOutsideTouchable(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), 100);
		pop.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
		final WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.7f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setAttributes(lp);
		//添加pop窗口关闭事件,pop本身提供
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				lp.alpha = 1f;
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				getWindow().setAttributes(lp);

			}
		});

		WheelView loopView = contentView.findViewById(R.id.loopView);
		TextView queding = contentView.findViewById(R.id.queding);
		TextView quxiao = contentView.findViewById(R.id.quxiao);
		//设置被选中的item,如果有数据
		String spv = classText.getText().toString();
		for (int i = 0; i < bjData.size(); i++) {
			if (spv.equals(bjData.get(i))) {
				loopView.setSeletion(i);
			}
		}
		//设置提示的item
		loopView.setOffset(2);
		//设置要显示的数据
		loopView.setItems(bjData);
		//确定
		queding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty wheel selection falls back to the first class; a school with no classes
				// picks none.
				if (bjData.isEmpty()) {
					pop.dismiss();
					return;
				}
				if (loopView.getSeletedItem().equals("")) {
					classText.setText(bjData.get(0));
					bjseletedIndex = 0;
				} else {
					classText.setText(loopView.getSeletedItem());
					bjseletedIndex = loopView.getSeletedIndex();
				}
				pop.dismiss();
			}
		});
		//取消
		quxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});
		pop.showAtLocation(classText, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Walks three nested levels in the asset: "data" holds provinces, each province's
	 * "subDistricts" holds cities, and each city's "subDistricts" holds districts with "name" and
	 * "adCode". A missing key or a bad value stops the walk in the catch, which only prints the
	 * stack trace.
	 */
	private void getCityData() {
		try {
			JSONObject mData = new JSONObject(getJson(this));
			//遍历一级省
			JSONArray provinces = mData.optJSONArray("data");
			if (provinces.length() > 0) {
				for (int i = 0; i < provinces.length(); i++) {
					JSONObject province = provinces.optJSONObject(i);
					//省
					Object name = province.opt("name");
					// Concatenating with "" turns a null or non-string name into its text form.
					list_1.add("" + name);

					ArrayList<String> arr_2 = new ArrayList<>();
					ArrayList<ArrayList<CityBean>> provinceDistricts = new ArrayList<>();
					ArrayList<ArrayList<String>> arr_3 = new ArrayList<>();

					JSONArray cities = province.optJSONArray("subDistricts");
					//遍历二级市
					for (int i2 = 0; i2 < cities.length(); i2++) {
						JSONObject city = cities.optJSONObject(i2);
						String name2 = city.optString("name");
						arr_2.add(name2);

						JSONArray districts = city.optJSONArray("subDistricts");
						//遍历三级区域
						ArrayList<CityBean> arr_3_2 = new ArrayList<>();
						ArrayList<String> arr_3_1 = new ArrayList<>();
						for (int i3 = 0; i3 < districts.length(); i3++) {
							JSONObject json = districts.getJSONObject(i3);
							String name3 = json.getString("name");
							String adcode = json.getString("adCode");

							CityBean cityBean = new CityBean();
							cityBean.setName(name3);
							cityBean.setAdCode(adcode);
							arr_3_2.add(cityBean);
							arr_3_1.add(name3);
						}
						// A city is added even when it has no districts, so the city and district
						// levels stay the same length.
						provinceDistricts.add(arr_3_2);
						arr_3.add(arr_3_1);
					}
					list_2.add(arr_2);
					list_3.add(provinceDistricts);
					list_3_1.add(arr_3);

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the asset city.json in 1024-byte chunks and returns it as a string in the platform's
	 * default charset. On an IOException it returns whatever bytes were read before the failure,
	 * possibly none.
	 */
	public static String getJson(Context context) {
		//将json数据变成字符串
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			//从assets中打开文件并按字节读取
			InputStream inputStream = context.getAssets().open("city.json");
			BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
			byte[] buffer = new byte[1024];
			int read;
			while ((read = bufferedStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, read);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return outputStream.toString();
	}
}
