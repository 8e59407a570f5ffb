package com.bridelia.net.api;

import com.bridelia.net.config.ApiConfig;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's server: serves {@link ApiService}, {@link BrideLiaApi} and the
 * other service interfaces, whose calls return the Rx type they declare. The address comes from
 * {@link ApiConfig#getBaseUrl()}; an expired token is handled by {@link TokenInterceptor}.
 */
public class ApiClient {

    private static volatile ApiClient instance;

    private final Retrofit retrofit;

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * The service for an interface. An interface that only renames another (e.g. APIService for
     * ApiService) hands each call on to the one it extends, since Retrofit takes no sub-interfaces.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(final Class<T> service) {
        Class<?>[] parents = service.getInterfaces();
        if (parents.length == 1 && service.getDeclaredMethods().length == 0) {
            final Object target = getInstance().retrofit.create(parents[0]);
            return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            try {
                                return method.invoke(target, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    });
        }
        return getInstance().retrofit.create(service);
    }

    public static <T> T getService(Class<T> service) {
        return create(service);
    }

    public static <T> T createService(Class<T> service) {
        return create(service);
    }

    public static <T> T getApi(Class<T> service) {
        return create(service);
    }

    public static <T> T a(Class<T> service) {
        return create(service);
    }
}
