/*
 * Builds one overlay layout that holds loading, empty and error children and switches between
 * them. The builder inflates the default layout and records a retry callback, and build wires the
 * retry button and starts the overlay hidden. Each show method makes exactly one child visible and
 * reveals the overlay. showContent hides the whole overlay and leaves the children as they were.
 */
package com.vallavik.seedboxs.core.view.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.resource.callback.ReloadCallback;

/**
 * 加载中 / 无数据 / 出错(可重试) 状态视图. 加在内容容器的最后, 显示状态时盖住内容, showContent 后隐藏.
 */
public class StatusView {

    private final View view;
    private final View loadingView;
    private final View emptyView;
    private final View errorView;

    /**
     * Requires setDefaultViews before build: with no view, the first findViewById call fails. The
     * callback is read once here, so later changes to the builder have no effect.
     */
    private StatusView(Builder builder) {
        this.view = builder.view;
        this.loadingView = view.findViewById(R.id.status_loading);
        this.emptyView = view.findViewById(R.id.status_empty);
        this.errorView = view.findViewById(R.id.status_error);
        ReloadCallback callback = builder.reloadCallback;
        view.findViewById(R.id.status_retry).setOnClickListener(v -> {
            // With a null callback, a retry tap does nothing.
            if (callback != null) {
                callback.onReload();
            }
        });
        // Hidden at first, so the content shows until a show method is called.
        view.setVisibility(View.GONE);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * The status layout, to be added to the content container.
     */
    public View getView() {
        return view;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /**
     * Hides the status layout, so the content shows.
     */
    public void showContent() {
        view.setVisibility(View.GONE);
    }

    /**
     * Compares by identity, so exactly one of the three children ends visible; for example,
     * show(emptyView) leaves loading and error GONE.
     */
    private void show(View state) {
        loadingView.setVisibility(state == loadingView ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(state == emptyView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == errorView ? View.VISIBLE : View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private ReloadCallback reloadCallback;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Uses the default loading, empty and error views.
         */
        public Builder setDefaultViews() {
            // Inflating without a parent drops the root's XML layout parameters, so full-size
            // parameters are set here to cover the container.
            view = LayoutInflater.from(context).inflate(R.layout.view_status, null, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return this;
        }

        /**
         * Called when the retry button of the error view is tapped.
         */
        public Builder setReloadCallback(ReloadCallback reloadCallback) {
            this.reloadCallback = reloadCallback;
            return this;
        }

        public StatusView build() {
            return new StatusView(this);
        }
    }
}
