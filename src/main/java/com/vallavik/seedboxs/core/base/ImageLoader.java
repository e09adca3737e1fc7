/*
 * Single entry point for image requests: with() returns Glide's request manager for the context,
 * and the private constructor prevents instances.
 */
package com.vallavik.seedboxs.core.base;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 图片加载入口 (Glide).
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
