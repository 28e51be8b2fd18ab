/*
 * Connects the daily attendance screen's views and click handling to AttendanceDailyActivity,
 * using ButterKnife. bind looks up each view id in the given source, casts it and assigns it to
 * the matching field on the activity. The seven clickable views also get a debounced listener, and
 * all of them forward to the single onViewClicked method. An InnerUnbinder records those seven
 * views so that unbind can later detach their listeners and null every bound field. The caller
 * must keep the returned Unbinder, because it is the only handle that can undo the binding.
 */
package com.solrinix.app.attendance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class AttendanceDailyActivity$$ViewBinder<T extends AttendanceDailyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used in the error that findRequiredView raises when the id is
    // absent. It names both the field and the method because this view serves both.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, here ImageButton, and
    // fails with the same kind of message on a mismatch.
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The raw View is kept so that unbind can clear this exact listener even after target.ibBack
    // has been nulled.
    unbinder.ibBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, and passes the rest to doClick. Every listener in this method calls the same
    // onViewClicked, which tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one expression. No reference is kept in the
    // unbinder because they have no listener to detach.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_company, "field 'tvSelectCompany' and method 'onViewClicked'");
    target.tvSelectCompany = finder.castView(view, R.id.tv_select_company, "field 'tvSelectCompany'");
    unbinder.tvSelectCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_*_last and tv_*_this pairs and their ll_* rows below all follow this pattern, unless
    // a listener is attached to the row.
    target.tvNumAll = finder.castView(finder.findRequiredView(source, R.id.tv_num_all, "field 'tvNumAll'"), R.id.tv_num_all, "field 'tvNumAll'");
    target.tvNormalLast = finder.castView(finder.findRequiredView(source, R.id.tv_normal_last, "field 'tvNormalLast'"), R.id.tv_normal_last, "field 'tvNormalLast'");
    target.tvNormalThis = finder.castView(finder.findRequiredView(source, R.id.tv_normal_this, "field 'tvNormalThis'"), R.id.tv_normal_this, "field 'tvNormalThis'");
    target.llNormal = finder.castView(finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'"), R.id.ll_normal, "field 'llNormal'");
    target.tvWithinComLast = finder.castView(finder.findRequiredView(source, R.id.tv_withinCom_last, "field 'tvWithinComLast'"), R.id.tv_withinCom_last, "field 'tvWithinComLast'");
    target.tvWithinComThis = finder.castView(finder.findRequiredView(source, R.id.tv_withinCom_this, "field 'tvWithinComThis'"), R.id.tv_withinCom_this, "field 'tvWithinComThis'");
    target.llWithinCom = finder.castView(finder.findRequiredView(source, R.id.ll_withinCom, "field 'llWithinCom'"), R.id.ll_withinCom, "field 'llWithinCom'");
    target.tvGoOutLast = finder.castView(finder.findRequiredView(source, R.id.tv_goOut_last, "field 'tvGoOutLast'"), R.id.tv_goOut_last, "field 'tvGoOutLast'");
    target.tvGoOutThis = finder.castView(finder.findRequiredView(source, R.id.tv_goOut_this, "field 'tvGoOutThis'"), R.id.tv_goOut_this, "field 'tvGoOutThis'");
    target.llGoOut = finder.castView(finder.findRequiredView(source, R.id.ll_goOut, "field 'llGoOut'"), R.id.ll_goOut, "field 'llGoOut'");
    target.tvRestLast = finder.castView(finder.findRequiredView(source, R.id.tv_rest_last, "field 'tvRestLast'"), R.id.tv_rest_last, "field 'tvRestLast'");
    target.tvRestThis = finder.castView(finder.findRequiredView(source, R.id.tv_rest_this, "field 'tvRestThis'"), R.id.tv_rest_this, "field 'tvRestThis'");
    // ll_rest is a clickable row, while ll_normal, ll_withinCom and ll_goOut above are bound only
    // as fields.
    view = finder.findRequiredView(source, R.id.ll_rest, "field 'llRest' and method 'onViewClicked'");
    target.llRest = finder.castView(view, R.id.ll_rest, "field 'llRest'");
    unbinder.llRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMissingLast = finder.castView(finder.findRequiredView(source, R.id.tv_missing_last, "field 'tvMissingLast'"), R.id.tv_missing_last, "field 'tvMissingLast'");
    target.tvMissingThis = finder.castView(finder.findRequiredView(source, R.id.tv_missing_this, "field 'tvMissingThis'"), R.id.tv_missing_this, "field 'tvMissingThis'");
    view = finder.findRequiredView(source, R.id.ll_missing, "field 'llMissing' and method 'onViewClicked'");
    target.llMissing = finder.castView(view, R.id.ll_missing, "field 'llMissing'");
    unbinder.llMissingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLateLast = finder.castView(finder.findRequiredView(source, R.id.tv_late_last, "field 'tvLateLast'"), R.id.tv_late_last, "field 'tvLateLast'");
    target.tvLateThis = finder.castView(finder.findRequiredView(source, R.id.tv_late_this, "field 'tvLateThis'"), R.id.tv_late_this, "field 'tvLateThis'");
    view = finder.findRequiredView(source, R.id.ll_late, "field 'llLate' and method 'onViewClicked'");
    target.llLate = finder.castView(view, R.id.ll_late, "field 'llLate'");
    unbinder.llLateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEarlyLast = finder.castView(finder.findRequiredView(source, R.id.tv_early_last, "field 'tvEarlyLast'"), R.id.tv_early_last, "field 'tvEarlyLast'");
    target.tvEarlyThis = finder.castView(finder.findRequiredView(source, R.id.tv_early_this, "field 'tvEarlyThis'"), R.id.tv_early_this, "field 'tvEarlyThis'");
    view = finder.findRequiredView(source, R.id.ll_early, "field 'llEarly' and method 'onViewClicked'");
    target.llEarly = finder.castView(view, R.id.ll_early, "field 'llEarly'");
    unbinder.llEarlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOvertimeLast = finder.castView(finder.findRequiredView(source, R.id.tv_overtime_last, "field 'tvOvertimeLast'"), R.id.tv_overtime_last, "field 'tvOvertimeLast'");
    target.tvOvertimeThis = finder.castView(finder.findRequiredView(source, R.id.tv_overtime_this, "field 'tvOvertimeThis'"), R.id.tv_overtime_this, "field 'tvOvertimeThis'");
    view = finder.findRequiredView(source, R.id.ll_overtime, "field 'llOvertime' and method 'onViewClicked'");
    target.llOvertime = finder.castView(view, R.id.ll_overtime, "field 'llOvertime'");
    unbinder.llOvertimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSummaryLast = finder.castView(finder.findRequiredView(source, R.id.tv_summary_last, "field 'tvSummaryLast'"), R.id.tv_summary_last, "field 'tvSummaryLast'");
    target.tvSummaryThis = finder.castView(finder.findRequiredView(source, R.id.tv_summary_this, "field 'tvSummaryThis'"), R.id.tv_summary_this, "field 'tvSummaryThis'");
    // The summary and no-summary rows have no click handling, so nothing about them goes into the
    // unbinder.
    target.llSummary = finder.castView(finder.findRequiredView(source, R.id.ll_summary, "field 'llSummary'"), R.id.ll_summary, "field 'llSummary'");
    target.tvNoSummaryLast = finder.castView(finder.findRequiredView(source, R.id.tv_noSummary_last, "field 'tvNoSummaryLast'"), R.id.tv_noSummary_last, "field 'tvNoSummaryLast'");
    target.tvNoSummaryThis = finder.castView(finder.findRequiredView(source, R.id.tv_noSummary_this, "field 'tvNoSummaryThis'"), R.id.tv_noSummary_this, "field 'tvNoSummaryThis'");
    target.llNoSummary = finder.castView(finder.findRequiredView(source, R.id.ll_noSummary, "field 'llNoSummary'"), R.id.ll_noSummary, "field 'llNoSummary'");
    // The caller holds this and calls unbind once the activity's views are no longer in use.
    return unbinder;
  }

  /**
   * Subclasses can override this to return a subclass of InnerUnbinder with more views to release.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the seven views that received listeners: ib_back, tv_select_company and
   * the rest, missing, late, early and overtime rows.
   */
  protected static class InnerUnbinder<T extends AttendanceDailyActivity> implements Unbinder {
    /**
     * A non-null target means the bindings are still live. It is set to null after the first
     * unbind.
     */
    private T target;

    /**
     * This and the following View fields are filled during bind and read only by unbind(T).
     */
    View ibBackView;

    View tvSelectCompanyView;

    View llRestView;

    View llMissingView;

    View llLateView;

    View llEarlyView;

    View llOvertimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Once target has been nulled, a second call throws IllegalStateException instead of touching
     * views that were already released.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view, the listener is removed through the stored View before the matching
     * field on the target is nulled. The remaining fields are just set to null.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvSelectCompanyView.setOnClickListener(null);
      target.tvSelectCompany = null;
      target.tvNumAll = null;
      target.tvNormalLast = null;
      target.tvNormalThis = null;
      target.llNormal = null;
      target.tvWithinComLast = null;
      target.tvWithinComThis = null;
      target.llWithinCom = null;
      target.tvGoOutLast = null;
      target.tvGoOutThis = null;
      target.llGoOut = null;
      target.tvRestLast = null;
      target.tvRestThis = null;
      llRestView.setOnClickListener(null);
      target.llRest = null;
      target.tvMissingLast = null;
      target.tvMissingThis = null;
      llMissingView.setOnClickListener(null);
      target.llMissing = null;
      target.tvLateLast = null;
      target.tvLateThis = null;
      llLateView.setOnClickListener(null);
      target.llLate = null;
      target.tvEarlyLast = null;
      target.tvEarlyThis = null;
      llEarlyView.setOnClickListener(null);
      target.llEarly = null;
      target.tvOvertimeLast = null;
      target.tvOvertimeThis = null;
      llOvertimeView.setOnClickListener(null);
      target.llOvertime = null;
      target.tvSummaryLast = null;
      target.tvSummaryThis = null;
      target.llSummary = null;
      target.tvNoSummaryLast = null;
      target.tvNoSummaryThis = null;
      target.llNoSummary = null;
    }
  }
}
