/*
 * Binds MainActivity's views and clicks from a root view: each required id is looked up, cast to
 * its field type and stored in the activity, and each clickable view gets a debouncing listener
 * that forwards to target.onViewClicked. The constructor must run after the activity's content is
 * set, since an id that is not found or a view of the wrong type throws at once. unbind reverses
 * the work in one pass: it clears the activity fields, removes the listeners and forgets the
 * views, and may be called only once.
 */
package com.pelretec.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretec.R;
import com.pelretec.custom.SlidingMenu;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as spent.
   */
  private MainActivity target;

  /**
   * Each view_ field keeps a clicked view only so unbind can remove its listener; views also
   * stored in activity fields are kept here separately.
   */
  private View view_yhfk;

  private View view_icon;

  private View view_iv_close;

  private View view_zbzl;

  private View view_re_dqms;

  private View view_re_lxkf;

  private View view_teacher_lxkf;

  private View view_paimning_pop;

  private View view_re_gkcj;

  private View view_re_zhbd;

  private View view_re_updata_password;

  private View view_re_updataPassword;

  private View view_re_share;

  private View view_re_fxltq;

  private View view_fss;

  private View view_ll_wddt;

  private View view_ll_yxbq;

  private View view_ll_wdbq;

  private View view_ll_wddd;

  private View view_ll_wdsc;

  private View view_logout_tv;

  private View view_teacher_log_out;

  private View view_re_yqm;

  private View view_rl_wdsf;

  private View view_paiming;

  private View view_paiming_pop;

  private View view_re_kttq;

  private View view_re_yhfk;

  private View view_ll_dqqy;

  private View view_re_zbzl;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's content can be
   * found.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the listener classes below can capture it; they hold this parameter, not
   * the field, which is why unbind has to detach them.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each lookup that needs both a field and a listener, and for each click-only
    // lookup.
    View view;
    // Looks the id up under source and casts it; the quoted text names the field in the exception
    // thrown when the view is not found or is of another type.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.consulting = Utils.findRequiredViewAsType(source, R.id.consulting, "field 'consulting'", RadioButton.class);
    target.dynamic = Utils.findRequiredViewAsType(source, R.id.dynamic, "field 'dynamic'", RadioButton.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // Found and cast in two steps because the same view is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    // castView reports the field name if the found view is not an ImageView.
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    view_icon = view;
    // All DebouncingOnClickListener instances share one enabled flag, so after a tap on any bound
    // view further taps on each of them are dropped until the re-enable posted to the main thread
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view to the same method, which has to tell the views
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.yqm = Utils.findRequiredViewAsType(source, R.id.yqm, "field 'yqm'", TextView.class);
    // The cast checks for SlidingMenu, so binding fails if the layout puts another view type at
    // this id.
    target.slidingMenu = Utils.findRequiredViewAsType(source, R.id.sliding_menu, "field 'slidingMenu'", SlidingMenu.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.studentIcon = Utils.findRequiredViewAsType(source, R.id.student_icon, "field 'studentIcon'", ImageView.class);
    target.studentNickname = Utils.findRequiredViewAsType(source, R.id.student_nickname, "field 'studentNickname'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.studentDraw = Utils.findRequiredViewAsType(source, R.id.student_draw, "field 'studentDraw'", RelativeLayout.class);
    target.teacherIcon = Utils.findRequiredViewAsType(source, R.id.teacher_icon, "field 'teacherIcon'", ImageView.class);
    target.teacherNickname = Utils.findRequiredViewAsType(source, R.id.teacher_nickname, "field 'teacherNickname'", TextView.class);
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolName'", TextView.class);
    target.teacherDraw = Utils.findRequiredViewAsType(source, R.id.teacher_draw, "field 'teacherDraw'", RelativeLayout.class);
    target.studentPm = Utils.findRequiredViewAsType(source, R.id.student_pm, "field 'studentPm'", RelativeLayout.class);
    // paiming_pop here is a different id from paimning_pop bound further down; each gets its own
    // view_ field and listener.
    view = Utils.findRequiredView(source, R.id.paiming_pop, "field 'paimingPop' and method 'onViewClicked'");
    target.paimingPop = Utils.castView(view, R.id.paiming_pop, "field 'paimingPop'", RelativeLayout.class);
    view_paiming_pop = view;
    // Each listener is a fresh anonymous object holding the same target, so detaching one leaves
    // the others in place.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.lablesTv = Utils.findRequiredViewAsType(source, R.id.lables_tv, "field 'lablesTv'", TextView.class);
    target.modelTv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'modelTv'", TextView.class);
    target.ssTv = Utils.findRequiredViewAsType(source, R.id.ss_tv, "field 'ssTv'", TextView.class);
    target.gkTime = Utils.findRequiredViewAsType(source, R.id.gk_time, "field 'gkTime'", TextView.class);
    target.teacherFss = Utils.findRequiredViewAsType(source, R.id.teacher_fss, "field 'teacherFss'", RelativeLayout.class);
    // Like icon and paiming_pop, bound both to an activity field and to the click handler.
    view = Utils.findRequiredView(source, R.id.teacher_log_out, "field 'teacherLogOut' and method 'onViewClicked'");
    target.teacherLogOut = Utils.castView(view, R.id.teacher_log_out, "field 'teacherLogOut'", TextView.class);
    view_teacher_log_out = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound for clicks only; the activity gets no field for them and
    // reaches them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.yhfk, "method 'onViewClicked'");
    view_yhfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close is bound like the others; whatever closing it does is decided in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view_iv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zbzl, "method 'onViewClicked'");
    view_zbzl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_dqms, "method 'onViewClicked'");
    view_re_dqms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_lxkf, "method 'onViewClicked'");
    view_re_lxkf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_lxkf, "method 'onViewClicked'");
    view_teacher_lxkf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paimning_pop, "method 'onViewClicked'");
    view_paimning_pop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_gkcj, "method 'onViewClicked'");
    view_re_gkcj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_zhbd, "method 'onViewClicked'");
    view_re_zhbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_updata_password and re_updataPassword below are two separate ids, each with its own
    // listener and view_ field.
    view = Utils.findRequiredView(source, R.id.re_updata_password, "method 'onViewClicked'");
    view_re_updata_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_updataPassword, "method 'onViewClicked'");
    view_re_updataPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_share, "method 'onViewClicked'");
    view_re_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_fxltq, "method 'onViewClicked'");
    view_re_fxltq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fss, "method 'onViewClicked'");
    view_fss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wddt, "method 'onViewClicked'");
    view_ll_wddt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yxbq, "method 'onViewClicked'");
    view_ll_yxbq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdbq, "method 'onViewClicked'");
    view_ll_wdbq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wddd, "method 'onViewClicked'");
    view_ll_wddd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsc, "method 'onViewClicked'");
    view_ll_wdsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // logout_tv is click-only, while teacher_log_out above also fills an activity field; both end
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.logout_tv, "method 'onViewClicked'");
    view_logout_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_yqm, "method 'onViewClicked'");
    view_re_yqm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wdsf, "method 'onViewClicked'");
    view_rl_wdsf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A required id not found in the layout makes this lookup throw, so each id bound here has to
    // exist in the inflated layout, whichever views the screen ends up showing.
    view = Utils.findRequiredView(source, R.id.paiming, "method 'onViewClicked'");
    view_paiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_kttq, "method 'onViewClicked'");
    view_re_kttq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_yhfk and yhfk, the first click-only binding, are separate ids handled by the same method.
    view = Utils.findRequiredView(source, R.id.re_yhfk, "method 'onViewClicked'");
    view_re_yhfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dqqy, "method 'onViewClicked'");
    view_ll_dqqy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; the constructor sets no other state, so an object made here is ready for
    // unbind.
    view = Utils.findRequiredView(source, R.id.re_zbzl, "method 'onViewClicked'");
    view_re_zbzl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the rest of the work.
    MainActivity target = this.target;
    // A second unbind throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields the constructor assigned are cleared; the activity can no longer reach its views
    // through them after this point.
    target.rg = null;
    target.consulting = null;
    target.dynamic = null;
    target.userName = null;
    target.icon = null;
    target.yqm = null;
    target.slidingMenu = null;
    target.tvModel = null;
    target.studentIcon = null;
    target.studentNickname = null;
    target.score = null;
    target.subject = null;
    target.studentDraw = null;
    target.teacherIcon = null;
    target.teacherNickname = null;
    target.schoolName = null;
    target.teacherDraw = null;
    target.studentPm = null;
    target.paimingPop = null;
    target.scoreTv = null;
    target.lablesTv = null;
    target.modelTv = null;
    target.ssTv = null;
    target.gkTime = null;
    target.teacherFss = null;
    // teacherLogOut is the last field; click-only views have no activity field to clear.
    target.teacherLogOut = null;

    // Removing each listener drops its reference to the activity, held by the captured parameter;
    // nulling the field then releases the view.
    view_yhfk.setOnClickListener(null);
    view_yhfk = null;
    view_icon.setOnClickListener(null);
    view_icon = null;
    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
    view_zbzl.setOnClickListener(null);
    view_zbzl = null;
    view_re_dqms.setOnClickListener(null);
    view_re_dqms = null;
    view_re_lxkf.setOnClickListener(null);
    view_re_lxkf = null;
    view_teacher_lxkf.setOnClickListener(null);
    view_teacher_lxkf = null;
    view_paimning_pop.setOnClickListener(null);
    view_paimning_pop = null;
    view_re_gkcj.setOnClickListener(null);
    view_re_gkcj = null;
    view_re_zhbd.setOnClickListener(null);
    view_re_zhbd = null;
    view_re_updata_password.setOnClickListener(null);
    view_re_updata_password = null;
    view_re_updataPassword.setOnClickListener(null);
    view_re_updataPassword = null;
    view_re_share.setOnClickListener(null);
    view_re_share = null;
    view_re_fxltq.setOnClickListener(null);
    view_re_fxltq = null;
    view_fss.setOnClickListener(null);
    view_fss = null;
    view_ll_wddt.setOnClickListener(null);
    view_ll_wddt = null;
    view_ll_yxbq.setOnClickListener(null);
    view_ll_yxbq = null;
    view_ll_wdbq.setOnClickListener(null);
    view_ll_wdbq = null;
    view_ll_wddd.setOnClickListener(null);
    view_ll_wddd = null;
    view_ll_wdsc.setOnClickListener(null);
    view_ll_wdsc = null;
    view_logout_tv.setOnClickListener(null);
    view_logout_tv = null;
    view_teacher_log_out.setOnClickListener(null);
    view_teacher_log_out = null;
    view_re_yqm.setOnClickListener(null);
    view_re_yqm = null;
    view_rl_wdsf.setOnClickListener(null);
    view_rl_wdsf = null;
    view_paiming.setOnClickListener(null);
    view_paiming = null;
    // view_paiming_pop and view_paimning_pop, two separate fields, are each detached once.
    view_paiming_pop.setOnClickListener(null);
    view_paiming_pop = null;
    view_re_kttq.setOnClickListener(null);
    view_re_kttq = null;
    view_re_yhfk.setOnClickListener(null);
    view_re_yhfk = null;
    view_ll_dqqy.setOnClickListener(null);
    view_ll_dqqy = null;
    view_re_zbzl.setOnClickListener(null);
    // After the last view, the binding holds no views and no activity, and no bound listener can
    // call onViewClicked again.
    view_re_zbzl = null;
  }
}
