// Stand-in for Retrofit 2's service proxy (Retrofit.create) for interfaces written with the shortened
// annotations j.c.o (@POST), j.c.e_2 (@FormUrlEncoded) and j.c.c_2 (@Field), which Retrofit itself does
// not read; hands on to the Retrofit instance's base URL, call factory and converters.
package j.c;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import h.a.y;
import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ShortRetrofit {

    /** Like retrofit.create(service); a service whose methods carry @o is served by this proxy. */
    @SuppressWarnings("unchecked")
    public static <T> T create(final Retrofit retrofit, Class<T> service) {
        boolean shortened = false;
        for (Method m : service.getMethods()) {
            shortened |= m.isAnnotationPresent(o.class);
        }
        if (!shortened) {
            return retrofit.create(service);
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return call(retrofit, method, args);
            }
        });
    }

    private static Object call(Retrofit retrofit, Method method, Object[] args) {
        o post = method.getAnnotation(o.class);
        if (post == null) {
            throw new IllegalArgumentException("No @o on " + method);
        }
        FormBody.Builder form = new FormBody.Builder();
        Annotation[][] params = method.getParameterAnnotations();
        for (int i = 0; i < params.length; i++) {
            for (Annotation a : params[i]) {
                if (a instanceof c_2 && args[i] != null) {
                    form.add(((c_2) a).a(), String.valueOf(args[i]));
                }
            }
        }
        final Request request = new Request.Builder()
                .url(retrofit.baseUrl().resolve(post.a()))
                .post(form.build())
                .build();
        Type returnType = method.getGenericReturnType();
        Type bodyType = returnType instanceof ParameterizedType
                ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : Object.class;
        final Converter<ResponseBody, Object> converter =
                retrofit.responseBodyConverter(bodyType, method.getAnnotations());
        final okhttp3.Call.Factory factory = retrofit.callFactory();
        return new y<Object>(Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                okhttp3.Response response = factory.newCall(request).execute();
                try {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code() + " " + response.message());
                    }
                    return converter.convert(response.body());
                } finally {
                    response.close();
                }
            }
        }));
    }
}
