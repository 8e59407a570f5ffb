// Stand-in for RxJava 2's Retrofit call adapter (adapter-rxjava2), returning h.a.y for Retrofit 2.9.
package h.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Adapts a Retrofit Call to an h.a.y that runs the call (a fresh clone) on each subscribe and emits the body. */
public final class YCallAdapterFactory extends CallAdapter.Factory {

    public static YCallAdapterFactory create() {
        return new YCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != y.class) {
            return null;
        }
        final Type bodyType = getParameterUpperBound(0, (java.lang.reflect.ParameterizedType) returnType);
        return new CallAdapter<Object, y<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public y<Object> adapt(final Call<Object> call) {
                return new y<Object>(Observable.fromCallable(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        Response<Object> response = call.clone().execute();
                        if (!response.isSuccessful()) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    }
                }));
            }
        };
    }
}
