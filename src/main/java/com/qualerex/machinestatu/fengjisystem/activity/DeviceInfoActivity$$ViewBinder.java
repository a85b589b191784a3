/*
 * Binds DeviceInfoActivity's annotated fields and click handler to views found in the given
 * source. bind fetches each required id, casts the view to the declared field type and assigns it,
 * including the device image. The app and about rows then both get a debounced listener that calls
 * onViewClicked. unbind sets the eight view fields back to null.
 */
package com.qualerex.machinestatu.fengjisystem.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualerex.machinestatu.fengjisystem.R;

public class DeviceInfoActivity$$ViewBinder<T extends DeviceInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id stops binding with an error quoting the text passed here, so the layout must
   * contain all ten ids used below.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawerLayout_mainactivity, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout_mainactivity, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.tl_custom, "field 'tlCustom'");
    target.tlCustom = finder.castView(view, R.id.tl_custom, "field 'tlCustom'");
    view = finder.findRequiredView(source, R.id.tv_app_menu, "field 'tvAppMenu'");
    target.tvAppMenu = finder.castView(view, R.id.tv_app_menu, "field 'tvAppMenu'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_sn, "field 'tvSn'");
    target.tvSn = finder.castView(view, R.id.tv_sn, "field 'tvSn'");
    view = finder.findRequiredView(source, R.id.tv_Version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_Version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.im_device, "field 'imDevice'");
    target.imDevice = finder.castView(view, R.id.im_device, "field 'imDevice'");
    // Both rows share onViewClicked, which branches on the clicked view's id; debouncing drops a
    // repeat tap that arrives before the first one is handled.
    view = finder.findRequiredView(source, R.id.ll_app, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners on ll_app and ll_about are left in place; only field references are cleared.
   */
  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.tlCustom = null;
    target.tvAppMenu = null;
    target.tvAbout = null;
    target.tvDeviceName = null;
    target.tvSn = null;
    target.tvVersion = null;
    target.imDevice = null;
  }
}
