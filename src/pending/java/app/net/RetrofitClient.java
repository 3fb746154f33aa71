package app.net;

import android.os.Environment;

import app.net.interceptor.RequestInterceptor;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import kotlin.jvm.internal.Intrinsics;
import j0.b0_2;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

public final class RetrofitClient {
    public static final RetrofitClient NONE = null;
    public static final RetrofitClient INSTANCE;

    static {
        // Initialised through the holder class, so one instance is shared by all callers.
        INSTANCE = SingletonHolder.instance;
    }

    public final b0_2 createRetrofit(String str) {
        b0_2.b builder = new b0_2.b();
        builder.b(str);
        e.m.a.a.a.a.c client = new e.m.a.a.a.a.c(null);
        builder.e.add(client);
        builder.a(Retrofit2ConverterFactory.create());
        // The HTTP cache goes in the download cache directory, 10485760 bytes, which is 10 MiB.
        File sdcache = Environment.getDownloadCacheDirectory();
        HttpLogger httpLogger = new HttpLogger();
        g0.o0.a level = new g0.o0.a(httpLogger);
        level.d(g0.o0.a.a_2.HEADERS);
        CookieManager cookieManager = new CookieManager();
        // Accepts all cookies, but the manager is never attached to the client built below.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        g0.b0_2.a clientBuilder = new g0.b0_2.a();
        Intrinsics.checkNotNullExpressionValue(sdcache, "sdcache");
        File absoluteFile = sdcache.getAbsoluteFile();
        Intrinsics.checkNotNullExpressionValue(absoluteFile, "sdcache.absoluteFile");
        g0.d cache = new g0.d(absoluteFile, 10485760L);
        // Each of these three timeouts is 5 seconds, so slow networks fail quickly.
        clientBuilder.b(5L, TimeUnit.SECONDS);
        clientBuilder.d(5L, TimeUnit.SECONDS);
        clientBuilder.c(5L, TimeUnit.SECONDS);
        clientBuilder.k = cache;
        clientBuilder.a(level);
        // The logger is added before the request interceptor, so the interceptors run in that
        // order.
        clientBuilder.a(new RequestInterceptor());
        g0.b0_2 client2 = new g0.b0_2(clientBuilder);
        builder.d(client2);
        b0_2 c = builder.c();
        Intrinsics.checkNotNullExpressionValue(c, "Retrofit.Builder()\n     \u2026g())\n            .build()");
        return c;
    }

    public static final class SingletonHolder {
        public static final SingletonHolder NONE = null;
        public static final RetrofitClient instance = new RetrofitClient();
    }
}
