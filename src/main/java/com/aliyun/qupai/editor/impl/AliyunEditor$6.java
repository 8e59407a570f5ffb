package com.aliyun.qupai.editor.impl;

import android.util.Log;

import com.aliyun.editor.EditorCallBack;

class AliyunEditor$6
        implements EditorCallBack {
    final AliyunEditor editor;

    AliyunEditor$6(AliyunEditor editor) {
        this.editor = editor;
    }

    public void onEnd(int result) {
        Log.d("testEditor", "sdk onend");
        // State 3 is set first; compose mode then moves on to state 4.
        this.editor.updateCurrentState(3);
        switch (this.editor.mProcessMode) {
            case PROCESS_MODE_PLAY:
                if (this.editor.mExternEditorCallback != null)
                    this.editor.mExternEditorCallback.onEnd(result);
                break;
            case PROCESS_MODE_COMPOSE:
                if (this.editor.mComposeCallback != null)
                    this.editor.mComposeCallback.onComposeCompleted();

                // Cleared so a later end or error does not notify the compose caller twice.
                this.editor.mComposeCallback = null;
                this.editor.updateCurrentState(4);

                if (this.editor.mOutputPath != null) {
                    this.editor.captureComposeCompleteLog(this.editor.mOutputPath, result);
                }
                break;
        }
    }

    public void onError(int errorCode) {
        // State 4 is set before any callback runs, in both modes.
        this.editor.updateCurrentState(4);
        switch (this.editor.mProcessMode) {
            case PROCESS_MODE_PLAY:
                if (this.editor.mExternEditorCallback != null)
                    this.editor.mExternEditorCallback.onError(errorCode);
                break;
            case PROCESS_MODE_COMPOSE:
                if (this.editor.mComposeCallback != null)
                    this.editor.mComposeCallback.onComposeError(errorCode);
                this.editor.mComposeCallback = null;

                this.editor.updateCurrentState(4);
                this.editor.captureComposeErrorLog(errorCode);
                break;
        }
    }

    public int onCustomRender(int textureId, int w, int h) {
        if (this.editor.mExternEditorCallback != null) {
            int index = this.editor.mExternEditorCallback.onCustomRender(textureId, w, h);
            // A non-positive texture id from the caller means keep the input texture.
            if (index <= 0) {
                return textureId;
            }
            return index;
        }
        return textureId;
    }

    public int onTextureRender(int textureId, int w, int h) {
        if (this.editor.mExternEditorCallback != null) {
            int index = this.editor.mExternEditorCallback.onTextureRender(textureId, w, h);
            if (index <= 0) {
                return textureId;
            }
            return index;
        }
        return textureId;
    }

    public void onPlayProgress(long time, long duration) {
        switch (this.editor.mProcessMode) {
            case PROCESS_MODE_PLAY:
                if (this.editor.mExternEditorCallback != null) {
                    this.editor.mExternEditorCallback.onPlayProgress(time, duration);
                }
                break;
            case PROCESS_MODE_COMPOSE:
                // The duration check prevents division by zero; time 2500 of 10000 gives progress
                // 25.
                if (this.editor.mComposeCallback != null && this.editor.mPlayDuration > 0L) {
                    int progress = (int) (time * 100L / this.editor.mPlayDuration);
                    this.editor.mComposeCallback.onComposeProgress(progress);
                }
                break;
        }
    }

    public void onDataReady() {
        if (this.editor.mExternEditorCallback != null)
            this.editor.mExternEditorCallback.onDataReady();
    }
}
