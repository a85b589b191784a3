/*
 * Binds a LoginActivity's views for ButterKnife. bind looks up the device-name text view and the
 * toolbar by id and stores them in the activity's fields, then puts a debounced click listener on
 * each of three row layouts, all forwarding to onViewClicked. unbind clears only the two field
 * references.
 */
package com.qualerex.machinestatu.fengjisystem.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualerex.machinestatu.fengjisystem.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so a layout without this view stops binding at this point.
    view = finder.findRequiredView(source, R.id.tv_devName, "field 'tvDevName'");
    target.tvDevName = finder.castView(view, R.id.tv_devName, "field 'tvDevName'");
    view = finder.findRequiredView(source, R.id.tl_custom, "field 'tlCustom'");
    target.tlCustom = finder.castView(view, R.id.tl_custom, "field 'tlCustom'");
    view = finder.findRequiredView(source, R.id.ll_series, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that follow too closely after one already being
    // handled, so quick repeated taps on a row reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_model, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to their views.
    target.tvDevName = null;
    target.tlCustom = null;
  }
}
