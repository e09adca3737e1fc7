/*
 * Maps an error code onto a status view: only 510 shows the empty state, and every other code, 0
 * included, shows the error state.
 */
package com.vallavik.seedboxs.common.util.ui;

import com.vallavik.seedboxs.core.view.status.StatusView;

/**
 * 把错误码显示到 StatusView: 510 无数据显示空状态, 其他显示错误和重试.
 */
public abstract class ErrorHandler {

    public static void handle(int code, StatusView statusView) {
        if (code == 510) {
            statusView.showEmpty();
        } else {
            statusView.showError();
        }
    }
}
