/*
 * Connects each ViewHolder field of a control list row to its view, looked up by resource id
 * through ButterKnife's Finder, and disconnects it again. bind finds each required view in the
 * source and casts it to the field's type. A row layout that lacks any of these ids therefore
 * fails as soon as a holder is bound, not when the field is first used. unbind sets the same eight
 * fields back to null so the holder stops referencing the row's views.
 */
package com.qualerex.machinestatu.fengjisystem.fragmentPager.control;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.qualerex.machinestatu.fengjisystem.R;

public class ControlTabPagerListViewAdapter$ViewHolder$$ViewBinder<T extends ControlTabPagerListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is looked up and then cast in two steps; the quoted field name only labels the error
    // if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.cb_do, "field 'cbDo'");
    target.cbDo = finder.castView(view, R.id.cb_do, "field 'cbDo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tb_setting, "field 'tbSetting'");
    target.tbSetting = finder.castView(view, R.id.tb_setting, "field 'tbSetting'");
    view = finder.findRequiredView(source, R.id.ll_dbSet, "field 'dbSet'");
    target.dbSet = finder.castView(view, R.id.ll_dbSet, "field 'dbSet'");
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'tvDanwei'");
    target.tvDanwei = finder.castView(view, R.id.tv_danwei, "field 'tvDanwei'");
    view = finder.findRequiredView(source, R.id.tv_set, "field 'tv_set'");
    target.tv_set = finder.castView(view, R.id.tv_set, "field 'tv_set'");
    view = finder.findRequiredView(source, R.id.rl_titlebar, "field 'rl_titleBar'");
    target.rl_titleBar = finder.castView(view, R.id.rl_titlebar, "field 'rl_titleBar'");
    view = finder.findRequiredView(source, R.id.tv_titlebar, "field 'tv_titleBar'");
    target.tv_titleBar = finder.castView(view, R.id.tv_titlebar, "field 'tv_titleBar'");
  }

  /**
   * Clears every field that bind assigned and nothing else.
   */
  @Override public void unbind(T target) {
    target.cbDo = null;
    target.tvTitle = null;
    target.tbSetting = null;
    target.dbSet = null;
    target.tvDanwei = null;
    target.tv_set = null;
    target.rl_titleBar = null;
    target.tv_titleBar = null;
  }
}
