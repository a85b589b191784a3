/*
 * Shows the app's version and last update time in a screen with a left slide-out drawer menu.
 * onCreate sets up the drawer toggle against the toolbar, then fills the two text views from
 * AppInfoUtil. The layout, toolbar and title are handed to the base class through getLayout,
 * setToolBar and getToolBarTitle. Tapping either drawer row closes this screen, and the device
 * info row opens DeviceInfoActivity first.
 */
package com.qualerex.machinestatu.fengjisystem.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualerex.machinestatu.fengjisystem.R;
import com.qualerex.machinestatu.fengjisystem.base.BaseActionBarActivity;
import com.qualerex.machinestatu.fengjisystem.utils.AppInfoUtil;

public class AboutActivity extends BaseActionBarActivity {
    private static final String TAG = AboutActivity.class.getSimpleName();
    @Bind(R.id.tl_custom)
    Toolbar tlCustom;
    @Bind(R.id.tv_menu_app)
    TextView tvMenuApp;
    @Bind(R.id.tv_menu_devinfo)
    TextView tvMenuDevinfo;
    @Bind(R.id.drawerLayout_mainactivity)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.tv_app_versionName)
    TextView tvAppVersionName;
    @Bind(R.id.tv_app_lastUpdateTime)
    TextView tvAppLastUpdateTime;
    ActionBarDrawerToggle mDrawerToggle;
    private String devName = "About";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar and drawer fields are used right after super.onCreate, so they must already
        // be bound by then.
        initToolbar();

        initData();

        initEvent();
    }

    private void initEvent() {

    }

    private void initData() {
        getAppInfo();
    }

    private void getAppInfo() {
        String appVersion = AppInfoUtil.getAppVersion(getApplication());
        String lastUpdateTime = AppInfoUtil.getLastUpdateTime(getApplication());
        tvAppLastUpdateTime.setText(lastUpdateTime);

        // The version text gets a "Version " prefix, so a returned "1.2" is shown as "Version
        // 1.2".
        tvAppVersionName.setText("Version " + appVersion);

    }

    private void initToolbar() {

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, tlCustom, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                openMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // 设置了抽屉被关闭之后的事件
                mDrawerLayout.closeDrawers();
            }
        };

        // syncState matches the toolbar's drawer icon to the drawer's current open or closed
        // state; registering the toggle afterwards makes drawer events reach the overrides above.
        mDrawerToggle.syncState();
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    public int getLayout() {
        return R.layout.about_menu_layout;
    }

    @Override
    public Toolbar setToolBar() {
        return tlCustom;
    }

    @Override
    public String getToolBarTitle() {
        return devName;
    }

    // 打开侧滑菜单
    public void openMenu() {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both rows end in finish, so the app row only closes this screen, while the device info row
     * starts DeviceInfoActivity before closing.
     */
    @OnClick({R.id.ll_app, R.id.ll_devinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_app:

                break;
            case R.id.ll_devinfo:
                startActivity(new Intent(this, DeviceInfoActivity.class));
                break;
        }
        finish();
    }
}
