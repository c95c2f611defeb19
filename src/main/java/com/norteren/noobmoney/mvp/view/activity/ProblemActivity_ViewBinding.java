/*
 * Connects ProblemActivity's view fields to the views in its layout and later undoes that link.
 * The constructor looks up each id under a source view, casts the result and stores it in the
 * matching target field. For iv_back and tv_login_zrg it also keeps the view and sets a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind nulls those fields and removes
 * the two listeners, and it may run only once per instance.
 */
package com.norteren.noobmoney.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norteren.noobmoney.R;
import com.norteren.noobmoney.util.MutilTextView;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  /**
   * These two references are held only so that unbind can remove the click listeners; the other
   * views get no listener and need no reference.
   */
  private View ivBackView;
  private View tvLoginZrgView;

  public ProblemActivity_ViewBinding(ProblemActivity target) {
    // This constructor searches the activity window's decor view, so the content layout must
    // already be set when it runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method for the error raised when the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops a second tap that follows the first too quickly, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mutil_djdz = Utils.findRequiredViewAsType(source, R.id.mutil_djdz, "field 'mutil_djdz'", MutilTextView.class);
    target.mutil_txbth = Utils.findRequiredViewAsType(source, R.id.mutil_txbth, "field 'mutil_txbth'", MutilTextView.class);
    target.mutil_rhxg = Utils.findRequiredViewAsType(source, R.id.mutil_rhxg, "field 'mutil_rhxg'", MutilTextView.class);
    target.mutil_rwbgtg = Utils.findRequiredViewAsType(source, R.id.mutil_rwbgtg, "field 'mutil_rwbgtg'", MutilTextView.class);
    target.mutil_zmjbwgrw = Utils.findRequiredViewAsType(source, R.id.mutil_zmjbwgrw, "field 'mutil_zmjbwgrw'", MutilTextView.class);
    target.mutil_ryhbtszmb = Utils.findRequiredViewAsType(source, R.id.mutil_ryhbtszmb, "field 'mutil_ryhbtszmb'", MutilTextView.class);
    target.mutil_rhxzzxbb = Utils.findRequiredViewAsType(source, R.id.mutil_rhxzzxbb, "field 'mutil_rhxzzxbb'", MutilTextView.class);
    target.mutil_xrhblqsb = Utils.findRequiredViewAsType(source, R.id.mutil_xrhblqsb, "field 'mutil_xrhblqsb'", MutilTextView.class);
    target.mutil_wfxgxsrw = Utils.findRequiredViewAsType(source, R.id.mutil_wfxgxsrw, "field 'mutil_wfxgxsrw'", MutilTextView.class);
    target.mutil_rhzjxsrwbg = Utils.findRequiredViewAsType(source, R.id.mutil_rhzjxsrwbg, "field 'mutil_rhzjxsrwbg'", MutilTextView.class);
    target.mutil_rxszbtszmb = Utils.findRequiredViewAsType(source, R.id.mutil_rxszbtszmb, "field 'mutil_rxszbtszmb'", MutilTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_zrg, "field 'tv_login_zrg' and method 'onViewClicked'");
    target.tv_login_zrg = Utils.castView(view, R.id.tv_login_zrg, "field 'tv_login_zrg'", TextView.class);
    tvLoginZrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProblemActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call throws
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mutil_djdz = null;
    target.mutil_txbth = null;
    target.mutil_rhxg = null;
    target.mutil_rwbgtg = null;
    target.mutil_zmjbwgrw = null;
    target.mutil_ryhbtszmb = null;
    target.mutil_rhxzzxbb = null;
    target.mutil_xrhblqsb = null;
    target.mutil_wfxgxsrw = null;
    target.mutil_rhzjxsrwbg = null;
    target.mutil_rxszbtszmb = null;
    target.tv_login_zrg = null;

    // Removing the listeners releases the anonymous listener objects, which keep a reference to
    // the activity through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginZrgView.setOnClickListener(null);
    tvLoginZrgView = null;
  }
}
