/*
 * Builds Retrofit instances for a given base URL and hands out one shared client object. Each
 * createRetrofit call makes a fresh OkHttpClient with 5-second timeouts, a 10 MiB cache in the
 * download cache directory, header-level logging sent to HttpLogger, and RequestInterceptor. It
 * then attaches the coroutine call adapter and the fastjson converter. createService wraps this to
 * return a service proxy.
 */
package app.net;

import android.os.Environment;

import app.net.interceptor.RequestInterceptor;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

public final class RetrofitClient {
    public static final RetrofitClient NONE = null;
    public static final RetrofitClient INSTANCE;

    static {
        // Filled from SingletonHolder when this class initializes.
        INSTANCE = SingletonHolder.instance;
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    /** A Retrofit service of the given interface at baseUrl. */
    public final <T> T createService(String baseUrl, Class<T> service) {
        // A new Retrofit and OkHttpClient are built on every call, so each service made here gets
        // its own client and cache object.
        return createRetrofit(baseUrl).create(service);
    }

    public final Retrofit createRetrofit(String str) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects an unparsable base URL, and also one whose path does not end in a
        // slash.
        builder.baseUrl(str);
        CoroutineCallAdapterFactory client = CoroutineCallAdapterFactory.create();
        builder.addCallAdapterFactory(client);
        builder.addConverterFactory(Retrofit2ConverterFactory.create());
        File sdcache = Environment.getDownloadCacheDirectory();
        HttpLogger httpLogger = new HttpLogger();
        HttpLoggingInterceptor level = new HttpLoggingInterceptor(httpLogger);
        // HEADERS logs request and response lines with their headers but no bodies; HttpLogger
        // discards the output anyway.
        level.level(HttpLoggingInterceptor.Level.HEADERS);
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        Intrinsics.checkNotNullExpressionValue(sdcache, "sdcache");
        File absoluteFile = sdcache.getAbsoluteFile();
        Intrinsics.checkNotNullExpressionValue(absoluteFile, "sdcache.absoluteFile");
        // 10485760 bytes = 10 × 1024 × 1024, a 10 MiB cap on cached responses.
        Cache cache = new Cache(absoluteFile, 10485760L);
        clientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.cache(cache);
        // Added first, the logger sees each request before RequestInterceptor runs, so changes
        // made there do not show in its log.
        clientBuilder.addInterceptor(level);
        clientBuilder.addInterceptor(new RequestInterceptor());
        OkHttpClient client2 = new OkHttpClient(clientBuilder);
        builder.client(client2);
        Retrofit c = builder.build();
        Intrinsics.checkNotNullExpressionValue(c, "Retrofit.Builder()\n     \u2026g())\n            .build()");
        return c;
    }

    public static final class SingletonHolder {
        public static final SingletonHolder NONE = null;
        /**
         * The single instance behind INSTANCE and getInstance.
         */
        public static final RetrofitClient instance = new RetrofitClient();
    }
}
