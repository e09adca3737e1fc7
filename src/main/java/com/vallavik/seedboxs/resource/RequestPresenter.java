package com.vallavik.seedboxs.resource;

import com.vallavik.seedboxs.common.utils.app.ResUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网络请求基类: 构造时用 AppConfig 的服务器地址创建 Retrofit 并调用 inject, 子类在 inject 里取得
 * 服务接口. request 在 IO 线程请求, 结果在主线程交给监听器.
 */
public abstract class RequestPresenter {

    private static Retrofit retrofit;

    protected BaseView baseView;
    protected final String typeCode;

    public RequestPresenter(BaseView view, String typeCode) {
        this.baseView = view;
        this.typeCode = typeCode;
        inject(retrofit());
    }

    /**
     * The Retrofit for AppConfig's current base URL: String bodies as they are, JSON through
     * Gson, Observables subscribed on the IO scheduler, Call callbacks on the main thread.
     */
    public static synchronized Retrofit retrofit() {
        String baseUrl = AppConfig.getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .callbackExecutor(ResUtils::runOnUiThread)
                    .build();
        }
        return retrofit;
    }

    protected abstract void inject(Retrofit retrofit);

    protected void request(Observable<?> observable, final RequestResultObserverableListener listener) {
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                listener.onStart();
            }

            @Override
            public void onNext(Object o) {
                listener.onResponse(disposable, o);
            }

            @Override
            public void onError(Throwable e) {
                // An HTTP error status goes on with its code; no answer at all is a failure.
                if (e instanceof HttpException) {
                    listener.onError(((HttpException) e).code(), e.getMessage());
                } else {
                    listener.onFailure(disposable, e);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 请求结果监听: 开始, 成功, 无响应失败, 服务器返回错误码.
     */
    public abstract class RequestResultObserverableListener {

        public abstract void onResponse(Disposable disposable, Object object);

        public abstract void onStart();

        public abstract void onFailure(Disposable disposable, Throwable t);

        public abstract void onError(int code, String message);
    }
}
