/*
 * Static holder of the application Context, set by init, plus shortcuts for strings, colours,
 * drawables, bitmaps, dp-to-pixel conversion, random tag colours and running code on the main
 * thread. Every resource method reads the stored Context, so a call made before init throws
 * NullPointerException.
 */
package com.vallavik.seedboxs.common.utils.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import java.util.Random;

/**
 * 资源工具类: 全局Context, 字符串/颜色/图片资源, 主线程执行
 */
public abstract class ResUtils {

    private static Context context;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Random RANDOM = new Random();

    public static void init(Context ctx) {
        // The application Context is kept rather than the caller's, so an activity passed in is
        // not held after it ends.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Bitmap getBitmap(int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static int dp2px(float dp) {
        // The result is truncated toward zero: 1.5 dp at density 3.0 gives 4.5, which is returned
        // as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 随机一个不太浅的颜色, 用于热词标签
     */
    public static int randomColor() {
        // Each channel is 0 to 179, so the lightest possible colour is rgb(179,179,179) and the
        // result is never white.
        return Color.rgb(RANDOM.nextInt(180), RANDOM.nextInt(180), RANDOM.nextInt(180));
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once and finishes before this returns; on any
        // other thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
