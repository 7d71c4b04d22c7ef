/*
 * Connects EVPIActivity's annotated fields to views found by id under a root view. It routes
 * clicks on commit and the three picker rows through debouncing listeners to onViewClicked.
 * unbind() nulls those fields and detaches the listeners, and it may run only once.
 */
package com.pelretec.ui.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretec.R;
import com.pelretec.custom.CustomActionBar;

public class EVPIActivity_ViewBinding implements Unbinder {
	private EVPIActivity target;

	/**
	 * The four clickable views are kept here so unbind() can remove their listeners.
	 */
	private View commitView;

	private View schoolLayoutView;

	private View classLayoutView;

	private View addressLayoutView;

	public EVPIActivity_ViewBinding(EVPIActivity target) {
		// Uses the window's decor view as the root for every id lookup.
		this(target, target.getWindow().getDecorView());
	}

	public EVPIActivity_ViewBinding(final EVPIActivity target, View source) {
		this.target = target;

		View view;
		// The lookup throws, naming the field in the message, if the id is missing or has the
		// wrong view type.
		target.myActionBar = Utils.findRequiredViewAsType(source, R.id.myActionBar, "field 'myActionBar'", CustomActionBar.class);
		view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
		target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
		commitView = view;
		// DebouncingOnClickListener drops a click that comes while an earlier click is still being
		// handled, so one tap can't send two requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.schoolText = Utils.findRequiredViewAsType(source, R.id.gz, "field 'gz'", TextView.class);
		target.classText = Utils.findRequiredViewAsType(source, R.id.bj, "field 'bj'", TextView.class);
		view = Utils.findRequiredView(source, R.id.gz_re, "field 'gzRe' and method 'onViewClicked'");
		target.schoolLayout = Utils.castView(view, R.id.gz_re, "field 'gzRe'", RelativeLayout.class);
		schoolLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bj_re, "field 'bjRe' and method 'onViewClicked'");
		target.classLayout = Utils.castView(view, R.id.bj_re, "field 'bjRe'", RelativeLayout.class);
		classLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.addressText = Utils.findRequiredViewAsType(source, R.id.gzdz_tv, "field 'gzdzTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.gzdz_re, "field 'gzdz_re' and method 'onViewClicked'");
		target.addressLayout = Utils.castView(view, R.id.gzdz_re, "field 'gzdz_re'", RelativeLayout.class);
		addressLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.parenPhone = Utils.findRequiredViewAsType(source, R.id.parent_phone, "field 'parenPhone'", EditText.class);
	}

	@Override
	public void unbind() {
		EVPIActivity target = this.target;
		// A second call fails here, because the first call cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.myActionBar = null;
		target.commit = null;
		target.schoolText = null;
		target.classText = null;
		target.schoolLayout = null;
		target.classLayout = null;
		target.addressText = null;
		target.addressLayout = null;
		target.parenPhone = null;

		commitView.setOnClickListener(null);
		commitView = null;
		schoolLayoutView.setOnClickListener(null);
		schoolLayoutView = null;
		classLayoutView.setOnClickListener(null);
		classLayoutView = null;
		addressLayoutView.setOnClickListener(null);
		addressLayoutView = null;
	}
}
