// Stand-in for Glide 3's entry point (com.bumptech.glide.Glide) under its shortened name: l.a(...)/l.c(...) is Glide.with,
// and the request calls under their shortened names hand on to the real Glide 3.7.0 on the class path.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.b.c_2;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public final class l {

    private l() {
    }

    /** Glide.with */
    public static Requests a(Context context) {
        return new Requests(Glide.with(context));
    }

    public static Requests a(Activity activity) {
        return new Requests(Glide.with(activity));
    }

    public static Requests a(FragmentActivity activity) {
        return new Requests(Glide.with(activity));
    }

    public static Requests a(Fragment fragment) {
        return new Requests(Glide.with(fragment));
    }

    /** Glide.with */
    public static Requests c(Context context) {
        return a(context);
    }

    /** RequestManager, under its shortened calls. */
    public static final class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        /** load */
        public Builder a(String url) {
            return new Builder(manager.load(url));
        }

        public Builder a(Integer resId) {
            return new Builder(manager.load(resId));
        }

        public Builder a(File file) {
            return new Builder(manager.load(file));
        }

        public Builder a(Uri uri) {
            return new Builder(manager.load(uri));
        }
    }

    /** A request being built, under its shortened calls. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder {
        private final DrawableTypeRequest<?> drawable;
        private GenericRequestBuilder request;

        Builder(DrawableTypeRequest<?> request) {
            this.drawable = request;
            this.request = request;
        }

        /** asBitmap */
        public Builder j() {
            if (request == drawable) {
                request = drawable.asBitmap();
            }
            return this;
        }

        /** placeholder */
        public Builder j(int resId) {
            request = request.placeholder(resId);
            return this;
        }

        /** placeholder */
        public Builder a(Drawable placeholder) {
            request = request.placeholder(placeholder);
            return this;
        }

        /** error */
        public Builder d(int resId) {
            request = request.error(resId);
            return this;
        }

        /** error */
        public Builder c(Drawable error) {
            request = request.error(error);
            return this;
        }

        /** diskCacheStrategy */
        public Builder a(c_2 strategy) {
            request = request.diskCacheStrategy(strategy.strategy);
            return this;
        }

        /** skipMemoryCache */
        public Builder a(boolean skip) {
            request = request.skipMemoryCache(skip);
            return this;
        }

        /** thumbnail */
        public Builder a(float sizeMultiplier) {
            request = request.thumbnail(sizeMultiplier);
            return this;
        }

        /** transform */
        public Builder a(Transformation... transformations) {
            request = request.transform(transformations);
            return this;
        }

        /** centerCrop */
        public Builder d() {
            if (request instanceof DrawableRequestBuilder) {
                request = ((DrawableRequestBuilder) request).centerCrop();
            } else if (request instanceof BitmapRequestBuilder) {
                request = ((BitmapRequestBuilder) request).centerCrop();
            }
            return this;
        }

        /** fallback */
        public Builder b(int resId) {
            request = request.fallback(resId);
            return this;
        }

        /** dontAnimate */
        public Builder g() {
            request = request.dontAnimate();
            return this;
        }

        /** dontAnimate */
        public Builder h() {
            request = request.dontAnimate();
            return this;
        }

        /** into */
        public Target a(ImageView view) {
            return request.into(view);
        }

        /** into */
        public Target a(Target target) {
            return request.into(target);
        }
    }
}
