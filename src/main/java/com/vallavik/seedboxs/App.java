/*
 * Application start-up: ResUtils gets the Context first and LitePal is initialised next, before
 * any activity or static model reads string resources.
 */
package com.vallavik.seedboxs;

import android.app.Application;

import com.vallavik.seedboxs.common.utils.app.ResUtils;

import org.litepal.LitePal;

/**
 * 应用入口: 在任何界面之前准备全局Context和数据库
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ResUtils.init(this);
        LitePal.initialize(this);
    }
}
