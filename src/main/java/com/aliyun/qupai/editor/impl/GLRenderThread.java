/*
 * Runs a dedicated looper thread that owns an EGL context and drives a periodic render loop for
 * its caller. Work submitted before the looper is ready is buffered in mPendingRunnable and
 * replayed once onLooperPrepared builds the handler, right after the create message, so the
 * context exists before any buffered task runs. Creation makes a 1x1 pbuffer current, calls
 * onRenderCreate, then starts a REQUEST_RENDER message that reschedules itself and calls
 * onRequestRender on each tick. A surface proxy is attached by message, drawSurface moves the
 * context onto it, and releaseEGL tears the context down and stops the loop.
 */
package com.aliyun.qupai.editor.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.aliyun.common.gl.EGLCore;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLSurface;

public class GLRenderThread extends HandlerThread {

    EGLCore mEglCore;
    /**
     * Remembers the surface made current last, so drawSurface calls makeCurrent only when the
     * target changes, and swapBuffers presents to it.
     */
    EGLSurface mCurrentSurface;
    OnRenderCallback callback;
    private com.aliyun.common.gl.EGLSurface mDrawEglSurfaceProxy;
    private EGLSurface mPBufferEGLSurface;
    Handler handler;
    boolean mRenderCompose;
    boolean mRenderSwap;
    /**
     * Holds work queued before onLooperPrepared creates the handler; it is emptied there and only
     * used while handler is null.
     */
    private List<Runnable> mPendingRunnable = new ArrayList<Runnable>();


    private int width = 1;
    private int height = 1;

    GLRenderThread() {
        super("renderThread");
    }

    GLRenderThread(int w,int h) {
        super("renderThread");
        this.width=w;
        this.height=h;
    }

    /**
     * Before the looper is ready, tasks are buffered and later posted in the same order they
     * arrived.
     */
    public synchronized void post(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            mPendingRunnable.add(runnable);
        }
    }

    public synchronized void postAtFront(final Runnable runnable) {
        if (handler != null) {
            handler.postAtFrontOfQueue(runnable);
        } else {
            // Index 0 makes this run before other buffered tasks, though still after the create
            // message that onLooperPrepared sends first.
            mPendingRunnable.add(0, runnable);
        }
    }


    /**
     * 创建一个Surface Proxy
     *
     * @param surface surace holder
     */
    public void setupEglSurfaceProxy(final com.aliyun.common.gl.EGLSurface surface) {
        Log.d("eglCore", "setupEglSurfaceProxy " + surface);
        synchronized (this) {
            if (handler != null) {
                // Sent as a message so the proxy is attached on the render thread, in queue order
                // behind context creation.
                handler.obtainMessage(WHAT_MSG_RENDER_SETUP_SURFACE, surface).sendToTarget();
            } else {
                mPendingRunnable.add(new Runnable() {
                    @Override
                    public void run() {
                        handleSetupSurfaceProxy(surface);
                    }
                });
            }
        }
    }

    public synchronized void releaseEglSurfaceProxy() {
        Log.d("eglCore", "releaseEglSurfaceProxy " + mDrawEglSurfaceProxy);
        // No-op when no proxy is attached.
        if (null == mDrawEglSurfaceProxy) {
            return;
        }
        mDrawEglSurfaceProxy.releaseEGLSurface(mEglCore);
        mDrawEglSurfaceProxy = null;
    }


    public void setRenderCompose(boolean enable) {
        mRenderCompose = enable;
    }

    public void setRenderSwap(boolean enable) {
        mRenderSwap = enable;
    }

    void setRenderCallback(OnRenderCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the render thread as the first message handled, so every later message finds
     * mEglCore set.
     */
    final void handleEglCreate() {
        mEglCore = new EGLCore(null, 0);
        //创建1x1的PBuffer Surface，没有窗口Surface时也可以makeCurrent
        mPBufferEGLSurface = mEglCore.createPBufferSurface(1, 1);
        // Making the pbuffer current gives onRenderCreate a usable GL context even before any
        // window surface exists.
        drawEmptyBuffer();
        if (callback != null) {
            callback.onRenderCreate();
        }

        // Starts the render loop; each REQUEST_RENDER tick schedules the next one.
        handler.obtainMessage(WHAT_MSG_REQUEST_RENDER).sendToTarget();
    }

    @Override
    protected void onLooperPrepared() {

        synchronized (this) {
            synchronized (this) {
                if (handler == null) {
                    handler = new Handler(getLooper(), cb);
                }
            }
            // The create message is enqueued before the buffered runnables are posted, so they all
            // run after handleEglCreate.
            handler.obtainMessage(WHAT_MSG_REQUEST_CREATE).sendToTarget();
            for (Runnable runnable : mPendingRunnable) {
                handler.post(runnable);
            }
            mPendingRunnable.clear();
        }

    }

    final void handleFinish() {
        mEglCore.release();
        mEglCore = null;
        // Each tick reschedules itself, so removing the queued REQUEST_RENDER is what ends the
        // loop after the core is released.
        handler.removeMessages(WHAT_MSG_REQUEST_RENDER);
    }

    public synchronized void releaseEGL() {
        if (handler == null) {
            mPendingRunnable.add(new Runnable() {
                @Override
                public void run() {
                    handleFinish();
                }
            });
        } else {
            handler.obtainMessage(WHAT_MSG_RENDER_FINISH).sendToTarget();
        }
    }

    final void handleSetupSurfaceProxy(com.aliyun.common.gl.EGLSurface surface) {
        Log.d("eglCore", "create eglS surface " + mDrawEglSurfaceProxy);
        //setup eglsurface
        mDrawEglSurfaceProxy = surface;
        // The proxy builds its EGL surface from mEglCore, so this must run after handleEglCreate.
        mDrawEglSurfaceProxy.createEGLSurface(mEglCore);

    }

    public synchronized void drawEmptyBuffer() {
        Log.d("eglCore", "before draw empty, make current pb buffer surface");
        mEglCore.makeCurrent(mPBufferEGLSurface);
        mCurrentSurface = mPBufferEGLSurface;
        Log.d("eglCore", "after draw empty, make current pb buffer surface");
    }

    public synchronized void drawSurface() {
        // Expects a proxy to be attached already; when its surface is current this does nothing.
        if (mCurrentSurface != mDrawEglSurfaceProxy.getEGLSurface()) {
            Log.d("eglCore", "before draw surface, makeCurrent eglSurface");
            mCurrentSurface = mDrawEglSurfaceProxy.getEGLSurface();
            mEglCore.makeCurrent(mCurrentSurface);
            Log.d("eglCore", "after draw surface, makeCurrent eglSurface");
            // Removing before sending keeps a single render chain and makes the next tick run at
            // once on the new surface.
            handler.removeMessages(WHAT_MSG_REQUEST_RENDER);
            handler.obtainMessage(WHAT_MSG_REQUEST_RENDER).sendToTarget();
        }
    }

    public synchronized void stopDrawSurfaceImmediately() {
        Log.d("eglCore", "before call stopDrawSurfaceImmediately");
        // Stops the render loop without releasing the context or changing the current surface.
        handler.removeMessages(WHAT_MSG_REQUEST_RENDER);
        Log.d("eglCore", "after call stopDrawSurfaceImmediately");
    }


    interface OnRenderCallback {
        void onRenderCreate();

        void onRequestRender(boolean swap);
    }

    private final Handler.Callback cb = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_MSG_REQUEST_CREATE:
                    handleEglCreate();
                    break;
                case WHAT_MSG_REQUEST_RENDER:
                    Log.d("eglCore", "process msg request render");
                    if (mRenderCompose) {
                        // With a delay of 0 the next tick runs as soon as the queue reaches it,
                        // and the callback is always told not to swap.
                        handler.sendEmptyMessageDelayed(WHAT_MSG_REQUEST_RENDER, REQUEST_RENDER_COMPOSE);
                        if (callback != null) {
                            callback.onRequestRender(false);
                        }

                    } else {
                        // A 16 ms delay gives about 1000 / 16 = 62 ticks per second.
                        handler.sendEmptyMessageDelayed(WHAT_MSG_REQUEST_RENDER, REQUEST_RENDER_INTERNAL);
                        if (callback != null) {
                            callback.onRequestRender(mRenderSwap);
                        }

                        if (mRenderSwap) {
                            Log.d("eglCore", "swap buffer");
                            // Presents to mCurrentSurface, which stays the 1x1 pbuffer until
                            // drawSurface switches to the proxy's surface.
                            mEglCore.swapBuffers(mCurrentSurface);
                        }
                    }
                    break;

                case WHAT_MSG_RENDER_FINISH:
                    handleFinish();
                    break;
                case WHAT_MSG_RENDER_EMPTY_BUFFER:
                    break;
                case WHAT_MSG_RENDER_SETUP_SURFACE:
                    handleSetupSurfaceProxy((com.aliyun.common.gl.EGLSurface) msg.obj);
                    break;

            }
            // Returning false lets Handler.handleMessage run too, which does nothing on a plain
            // Handler.
            return false;
        }
    };
    private static final long REQUEST_RENDER_COMPOSE = 0;
    private static final long REQUEST_RENDER_INTERNAL = 16;

    private static final int WHAT_MSG_REQUEST_CREATE = 1;
    private static final int WHAT_MSG_REQUEST_RENDER = 2;

    private static final int WHAT_MSG_RENDER_EMPTY_BUFFER = 3;
    private static final int WHAT_MSG_RENDER_FINISH = 4;
    private static final int WHAT_MSG_RENDER_SETUP_SURFACE = 5;
}
