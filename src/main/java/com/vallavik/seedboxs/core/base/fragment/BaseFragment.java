package com.vallavik.seedboxs.core.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment基类: 加载布局, 绑定视图, 然后依次调用 initView, initData, initListener.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * True from the end of onViewCreated until onDestroyView.
     */
    protected boolean viewCreated;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Not unbound on destroy: a search result that arrives after the view is gone still finds
        // its views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData(savedInstanceState);
        initListener(savedInstanceState);
        viewCreated = true;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initListener(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }
}
