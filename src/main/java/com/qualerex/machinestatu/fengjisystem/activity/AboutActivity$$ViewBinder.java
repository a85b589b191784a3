/*
 * Binds AboutActivity's annotated view fields and its click handler to views found in a source
 * such as the activity's content. bind looks up each id, casts the view to the field's type and
 * stores it. It then gives both menu rows a debounced listener that routes into onViewClicked.
 * unbind clears the field references again.
 */
package com.qualerex.machinestatu.fengjisystem.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualerex.machinestatu.fengjisystem.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout missing any of these ids makes binding fail rather
   * than leave a null field; the quoted text names the field or method in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawerLayout_mainactivity, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout_mainactivity, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.tl_custom, "field 'tlCustom'");
    target.tlCustom = finder.castView(view, R.id.tl_custom, "field 'tlCustom'");
    view = finder.findRequiredView(source, R.id.tv_menu_app, "field 'tvMenuApp'");
    target.tvMenuApp = finder.castView(view, R.id.tv_menu_app, "field 'tvMenuApp'");
    view = finder.findRequiredView(source, R.id.tv_menu_devinfo, "field 'tvMenuDevinfo'");
    target.tvMenuDevinfo = finder.castView(view, R.id.tv_menu_devinfo, "field 'tvMenuDevinfo'");
    view = finder.findRequiredView(source, R.id.tv_app_versionName, "field 'tvAppVersionName'");
    target.tvAppVersionName = finder.castView(view, R.id.tv_app_versionName, "field 'tvAppVersionName'");
    view = finder.findRequiredView(source, R.id.tv_app_lastUpdateTime, "field 'tvAppLastUpdateTime'");
    target.tvAppLastUpdateTime = finder.castView(view, R.id.tv_app_lastUpdateTime, "field 'tvAppLastUpdateTime'");
    // ll_app and ll_devinfo share one handler, onViewClicked, which tells them apart by the
    // clicked view's id; debouncing drops a repeat tap that arrives before the first one is
    // handled.
    view = finder.findRequiredView(source, R.id.ll_app, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_devinfo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the six fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.tlCustom = null;
    target.tvMenuApp = null;
    target.tvMenuDevinfo = null;
    target.tvAppVersionName = null;
    target.tvAppLastUpdateTime = null;
  }
}
