/*
 * Binds this fragment's layout views for ButterKnife: it finds the undo view, the list and the set
 * and read buttons in the source. It stores the undo view and the list in the fragment's fields.
 * It routes clicks on all three buttons to the fragment's one onViewClicked handler, which
 * switches on the view id. unbind clears the two stored fields.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualerex.machinestatu.fengjisystem.R;

public class ControlChildDanL900Fragment$$ViewBinder<T extends ControlChildDanL900Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so the
    // layout must contain every id bound here.
    view = (View) finder.findRequiredView(source, R.id.tv_undo, "field 'tvUndo' and method 'onViewClicked'");
    target.tvUndo = (TextView) finder.castView(view, R.id.tv_undo, "field 'tvUndo'");
    // The debouncing listener drops rapid repeat clicks, so one tap sends at most one read or set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lv_pagerContent, "field 'lvPagerContent'");
    target.lvPagerContent = (ListView) finder.castView(view, R.id.lv_pagerContent, "field 'lvPagerContent'");
    // The set and read buttons get click listeners only, with no stored field.
    view = (View) finder.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_read, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind stay on the views; unbind only drops the fragment's references.
    target.tvUndo = null;
    target.lvPagerContent = null;
  }
}
