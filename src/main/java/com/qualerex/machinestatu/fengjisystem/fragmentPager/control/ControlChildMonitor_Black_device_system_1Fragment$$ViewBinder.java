/*
 * Lets ButterKnife bind a fragment's views. bind resolves the undo label, list view, set button
 * and read button by id. It keeps the label and list in the fragment's fields, and each button's
 * clicks go to onViewClicked. unbind nulls the two fields.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualerex.machinestatu.fengjisystem.R;

public class ControlChildMonitor_Black_device_system_1Fragment$$ViewBinder<T extends ControlChildMonitor_Black_device_system_1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted text if the id is absent, so the inflated layout
    // must have all four ids.
    view = finder.findRequiredView(source, R.id.tv_undo, "field 'tvUndo' and method 'onViewClicked'");
    target.tvUndo = finder.castView(view, R.id.tv_undo, "field 'tvUndo'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_pagerContent, "field 'lvPagerContent'");
    target.lvPagerContent = finder.castView(view, R.id.lv_pagerContent, "field 'lvPagerContent'");
    view = finder.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_read, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the two fields; the click listeners are left on the views.
   */
  @Override public void unbind(T target) {
    target.tvUndo = null;
    target.lvPagerContent = null;
  }
}
