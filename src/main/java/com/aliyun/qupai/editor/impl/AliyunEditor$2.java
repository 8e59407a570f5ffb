package com.aliyun.qupai.editor.impl;

import android.util.Log;
import android.view.SurfaceHolder;

import com.aliyun.editor.ProcessMode;

class AliyunEditor$2
        implements SurfaceHolder.Callback {
    final AliyunEditor editor;

    AliyunEditor$2(AliyunEditor editor) {
        this.editor = editor;
    }

    /**
     * With surface monitoring on, the size comes from the view's measurement; otherwise the stored
     * size is forced onto the holder.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        if (this.editor.mEditor == null) {
            Log.e("AliYunLog", "surfaceCreated mEditor is null!");
            return;
        }
        if (this.editor.mMonitorSurfaceChange) {
            this.editor.mDisplayWidth = this.editor.mSurfaceView.getMeasuredWidth();
            this.editor.mDisplayHeight = this.editor.mSurfaceView.getMeasuredHeight();
            // Only play mode binds the surface; compose mode never attaches a display.
            if (this.editor.mProcessMode == ProcessMode.PROCESS_MODE_PLAY) {
                if (this.editor.mEditor.setDisplaySize(this.editor.mDisplayWidth,
                        this.editor.mDisplayHeight) != 0) {
                    Log.e("AliYunLog", "Set display size failed!");
                } else {
                    Log.d("AliYunLog", "display size invalid");
                    // The surface is bound only after setDisplaySize returned 0.
                    this.editor.mSurface = holder.getSurface();
                    if (this.editor.mEditor.setDisplay(this.editor.mSurface) != 0) {
                        Log.e("AliYunLog", "Set display failed!");
                    }
                }
            } else {
                Log.d("AliYunLog", "compose mode not set display");
            }
        } else if (this.editor.mProcessMode == ProcessMode.PROCESS_MODE_PLAY) {
            holder.setFixedSize(this.editor.mDisplayWidth, this.editor.mDisplayHeight);
            if (this.editor.mEditor.setDisplaySize(this.editor.mDisplayWidth,
                    this.editor.mDisplayHeight) != 0) {
                Log.e("AliYunLog", "Set display size failed!");
            } else {
                Log.d("AliYunLog", "display size invalid");
                this.editor.mSurface = holder.getSurface();
                if (this.editor.mEditor.setDisplay(this.editor.mSurface) != 0) {
                    Log.e("AliYunLog", "Set display failed!");
                }
            }
        } else {
            Log.d("AliYunLog", "compose mode not set display");
        }
    }

    /**
     * Size changes are ignored entirely unless monitoring is on.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (this.editor.mMonitorSurfaceChange) {
            if (this.editor.mEditor == null) {
                Log.e("AliYunLog", "surfaceChanged mEditor is null!");
                return;
            }
            if (this.editor.mProcessMode == ProcessMode.PROCESS_MODE_PLAY) {
                if (this.editor.mEditor.setDisplaySize(width, height) != 0) {
                    Log.e("AliYunLog", "Set display size failed!");
                }
                // The surface is rebound only when none is held, as after surfaceDestroyed.
                if (this.editor.mSurface == null) {
                    this.editor.mSurface = holder.getSurface();
                    if (this.editor.mEditor.setDisplay(this.editor.mSurface) != 0) {
                        Log.e("AliYunLog", "Set display failed!");
                    }
                }
            }
            // The stored size updates in every mode, so a later surfaceCreated uses it.
            this.editor.mDisplayWidth = width;
            this.editor.mDisplayHeight = height;
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.editor.mEditor == null) {
            Log.e("AliYunLog", "surfaceDestroyed mEditor is null!");
            return;
        }
        // Clearing the field lets the next surfaceChanged bind the new surface.
        this.editor.mSurface = null;
        this.editor.mEditor.setDisplay(this.editor.mSurface);
    }

}
