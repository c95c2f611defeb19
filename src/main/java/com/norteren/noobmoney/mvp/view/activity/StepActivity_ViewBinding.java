/*
 * Connects StepActivity's views and click handlers to the layout and disconnects them on unbind.
 * The constructor looks up each view by id, assigns the fields directly and routes clicks on the
 * back button and the confirm button to onViewClicked. unbind nulls those fields and listeners and
 * may run only once.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;

public class StepActivity_ViewBinding implements Unbinder {
	private StepActivity target;

	private View ivBackView;
	private View tvSureView;

	public StepActivity_ViewBinding(StepActivity target) {
		// The window's decor view is the root searched for every id.
		this(target, target.getWindow().getDecorView());
	}

	public StepActivity_ViewBinding(final StepActivity target, View source) {
		this.target = target;

		View view;
		// The findRequired lookups throw when an id is absent from the source, naming the field or
		// method in the message.
		target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		ivBackView = view;
		// The debouncing listener drops further clicks in quick succession, so a double tap does
		// not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
		// The confirm button has no field; only its view is kept so unbind can remove the
		// listener.
		view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
		tvSureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		StepActivity target = this.target;
		// A second unbind throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llView = null;
		target.ivBack = null;
		target.tvTitle = null;
		target.tvRight = null;

		ivBackView.setOnClickListener(null);
		ivBackView = null;
		tvSureView.setOnClickListener(null);
		tvSureView = null;
	}
}
