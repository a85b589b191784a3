/*
 * Connects MenuFragmentActivity's fields to its layout through ButterKnife. bind looks up each
 * required view in source by id, casts it to the field's type and stores it on the target. The
 * three bottom radio buttons send clicks to onViewClicked and the two drawer rows send them to
 * onViewClicked1, each through a DebouncingOnClickListener. unbind sets the same twelve fields
 * back to null. bind must run before the activity touches any of these fields, and after unbind
 * every one of them is null.
 */
package com.qualerex.machinestatu.fengjisystem.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualerex.machinestatu.fengjisystem.R;

public class MenuFragmentActivity$$ViewBinder<T extends MenuFragmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the description string, which names the field
   * and, where there is one, the click method, so the error points at the broken binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawerLayout_mainactivity, "field 'mDrawerLayout'");
    target.mDrawerLayout = (DrawerLayout) finder.castView(view, R.id.drawerLayout_mainactivity, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.tl_custom, "field 'tlCustom'");
    target.tlCustom = (Toolbar) finder.castView(view, R.id.tl_custom, "field 'tlCustom'");
    // The view is looked up once and used for both the field and the click listener. The cast gets
    // a shorter description that names only the field.
    view = finder.findRequiredView(source, R.id.rb_control, "field 'rbControl' and method 'onViewClicked'");
    target.rbControl = (RadioButton) finder.castView(view, R.id.rb_control, "field 'rbControl'");
    // DebouncingOnClickListener filters rapid repeated clicks before it calls the target's
    // onViewClicked, which tells the three buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_monitor, "field 'rbMonitor' and method 'onViewClicked'");
    target.rbMonitor = (RadioButton) finder.castView(view, R.id.rb_monitor, "field 'rbMonitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_alarm, "field 'rbAlarm' and method 'onViewClicked'");
    target.rbAlarm = (RadioButton) finder.castView(view, R.id.rb_alarm, "field 'rbAlarm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_content, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.vp_content, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_devInfo, "field 'tvDevInfo'");
    target.tvDevInfo = (TextView) finder.castView(view, R.id.tv_devInfo, "field 'tvDevInfo'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'");
    target.tvAbout = (TextView) finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    view = finder.findRequiredView(source, R.id.im_alarm, "field 'imAlarm'");
    target.imAlarm = (ImageView) finder.castView(view, R.id.im_alarm, "field 'imAlarm'");
    // Both drawer rows share onViewClicked1, which picks the screen to open from the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.ll_devinfo, "field 'llDevinfo' and method 'onViewClicked1'");
    target.llDevinfo = (LinearLayout) finder.castView(view, R.id.ll_devinfo, "field 'llDevinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked1'");
    target.llAbout = (LinearLayout) finder.castView(view, R.id.ll_about, "field 'llAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_alarm, "field 'flAlarm'");
    target.flAlarm = (FrameLayout) finder.castView(view, R.id.fl_alarm, "field 'flAlarm'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.tlCustom = null;
    target.rbControl = null;
    target.rbMonitor = null;
    target.rbAlarm = null;
    target.mViewPager = null;
    target.tvDevInfo = null;
    target.tvAbout = null;
    target.imAlarm = null;
    target.llDevinfo = null;
    target.llAbout = null;
    target.flAlarm = null;
  }
}
