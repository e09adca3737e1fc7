/*
 * Base screen: onCreate registers the activity with ActivityNavigator, sets the layout from
 * getLayoutId and binds views, then calls six empty hooks in a fixed order, so subclasses override
 * only the steps they need. onDestroy releases the bindings and removes the activity from the
 * navigator's list.
 */
package com.vallavik.seedboxs.core.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 界面基类: 设置布局, 绑定视图, 然后依次调用 initView(s)/initPresenter, initData, initListener(s).
 * 权限请求的结果经 EasyPermissions 交给 onPermissionsGranted/onPermissionsDenied.
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering also clears the navigator's exited flag, so a screen created after exitApp
        // counts as the app running again.
        ActivityNavigator.register(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView because the bound views come from the layout just
        // set; every hook below can then use them.
        unbinder = ButterKnife.bind(this);
        // Views are set up first, then the presenter, then data, and listeners come last; a
        // subclass override relies on this order.
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initPresenter(savedInstanceState);
        initData(savedInstanceState);
        initListener(savedInstanceState);
        initListeners(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initPresenter(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initListener(Bundle savedInstanceState) {
    }

    public void initListeners(Bundle savedInstanceState) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the results and calls onPermissionsGranted or onPermissionsDenied
        // on this object; both do nothing unless a subclass overrides them.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onDestroy() {
        // The bindings are released and the activity is unregistered before super.onDestroy, so
        // the navigator no longer lists a finished screen.
        unbinder.unbind();
        ActivityNavigator.unregister(this);
        super.onDestroy();
    }
}
