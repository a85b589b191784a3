/*
 * Connects the views of the inflated layout to a ControlChildUMTSFragment. bind finds tv_undo and
 * lv_pagerContent, stores them in the fragment's fields, and sends clicks on tv_undo, tv_set and
 * tv_read to the one onViewClicked method, which tells them apart by id. unbind clears only the
 * two stored fields.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualerex.machinestatu.fengjisystem.R;

public class ControlChildUMTSFragment$$ViewBinder<T extends com.qualerex.machinestatu.fengjisystem.fragmentPager.control.ControlChildUMTSFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in source, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_undo, "field 'tvUndo' and method 'onViewClicked'");
    target.tvUndo = finder.castView(view, R.id.tv_undo, "field 'tvUndo'");
    // ButterKnife's debouncing listener drops repeat clicks that come in quick succession, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_pagerContent, "field 'lvPagerContent'");
    target.lvPagerContent = finder.castView(view, R.id.lv_pagerContent, "field 'lvPagerContent'");
    // tv_set and tv_read get only a click listener and no field, so unbind has nothing to clear
    // for them.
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

  @Override
  public void unbind(T target) {
    target.tvUndo = null;
    target.lvPagerContent = null;
  }
}
