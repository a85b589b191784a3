/*
 * Connects ControlChildL700Fragment's layout to its fields and click handler. bind looks up the
 * undo TextView and the ListView by id, stores them in the target, and sends clicks on the undo,
 * set and read views to onViewClicked through debouncing listeners. unbind clears the two stored
 * fields.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualerex.machinestatu.fengjisystem.R;

public class ControlChildL700Fragment$$ViewBinder<T extends ControlChildL700Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks the id; the description string only
    // names the field or method for that error message.
    view = finder.findRequiredView(source, R.id.tv_undo, "field 'tvUndo' and method 'onViewClicked'");
    target.tvUndo = finder.castView(view, R.id.tv_undo, "field 'tvUndo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_pagerContent, "field 'lvPagerContent'");
    target.lvPagerContent = finder.castView(view, R.id.lv_pagerContent, "field 'lvPagerContent'");
    // The set and read views only get listeners and are never stored, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_read, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvUndo = null;
    target.lvPagerContent = null;
  }
}
