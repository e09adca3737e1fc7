/*
 * Shows the usage policy text. initViews appends a StatusView to the container, and initData
 * creates a ProtocolPresenter reporting to MyHeZuoView, then starts the fetch. That view switches
 * the status view between loading, content and error, and puts the returned HTML into contentView.
 * Back, the menu and reload go through small listener classes in this package.
 */
package com.vallavik.seedboxs;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallavik.seedboxs.common.util.ui.ActivityUtils;
import com.vallavik.seedboxs.common.util.ui.ErrorHandler;
import com.vallavik.seedboxs.core.base.activity.BaseActivity;
import com.vallavik.seedboxs.core.view.status.StatusView;
import com.vallavik.seedboxs.notice.mvp.presenter.ProtocolPresenter;
import com.vallavik.seedboxs.notice.mvp.view.ProtocolView;

public class PolicyActivity extends BaseActivity {

    private StatusView statusView;
    private ProtocolPresenter protocolPresenter;

    Toolbar toolbar;
    private LinearLayout container;
    private TextView contentView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ActivityUtils.setTransparentStatusBar(this);
        toolbar = findViewById(R.id.toolbar);
        container = findViewById(R.id.container);
        contentView = findViewById(R.id.contentView);
        toolbar.inflateMenu(R.menu.activity_policy_menu);

        StatusView.Builder builder = StatusView.newBuilder(this);
        builder.setDefaultViews();
        builder.setReloadCallback(new PolicyStatusListener(this));
        statusView = builder.build();
        // Added as the container's last child, after the views from the layout.
        container.addView(statusView.getView(), container.getChildCount());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        protocolPresenter = new ProtocolPresenter(new MyHeZuoView());
        loadProtocolContent();
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new PolicyBackClickListener(this));

        toolbar.setOnMenuItemClickListener(new PolicyMenuItemClickListener(this));
    }

    /**
     * Runs once from initData and again whenever PolicyStatusListener reloads. Each call starts a
     * new fetch.
     */
    final void loadProtocolContent() {
        protocolPresenter.fetch();
    }

    class MyHeZuoView implements ProtocolView {

        @Override
        public void onLoading() {
            statusView.showLoading();
        }

        @Override
        public void onContent(String content) {
            statusView.showContent();
            // Html.fromHtml turns the returned HTML into styled text for the TextView.
            contentView.setText(Html.fromHtml(content));
        }

        @Override
        public void error(int code, String message) {
            ErrorHandler.handle(code, statusView);
        }
    }
}
