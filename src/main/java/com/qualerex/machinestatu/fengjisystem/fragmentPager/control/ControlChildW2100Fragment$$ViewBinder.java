/*
 * Connects the fragment's views. bind looks up tv_undo, lv_pagerContent, tv_set and tv_read in
 * source, stores tv_undo and lv_pagerContent in the target's fields, and sends clicks on the three
 * text views to target.onViewClicked. unbind clears the two fields but leaves the click listeners
 * on the views.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualerex.machinestatu.fengjisystem.R;

public class ControlChildW2100Fragment$$ViewBinder<T extends com.qualerex.machinestatu.fengjisystem.fragmentPager.control.ControlChildW2100Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, so the description string names
    // both. It appears in the error raised when the required view is missing.
    view = finder.findRequiredView(source, R.id.tv_undo, "field 'tvUndo' and method 'onViewClicked'");
    target.tvUndo = finder.castView(view, R.id.tv_undo, "field 'tvUndo'");
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_pagerContent, "field 'lvPagerContent'");
    target.lvPagerContent = finder.castView(view, R.id.lv_pagerContent, "field 'lvPagerContent'");
    // tv_set and tv_read have no fields; only their listeners are attached.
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

  @Override public void unbind(T target) {
    target.tvUndo = null;
    target.lvPagerContent = null;
  }
}
