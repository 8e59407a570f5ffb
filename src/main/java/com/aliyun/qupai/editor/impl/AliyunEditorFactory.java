/*
 * Builds an editor from a media Uri and callback, handing it back only as the AliyunIEditor
 * interface.
 */
package com.aliyun.qupai.editor.impl;

import android.net.Uri;

import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;

/**
 * Editor factory
 *
 */
public class AliyunEditorFactory {
    public static AliyunIEditor creatAliyunEditor(Uri uri, EditorCallBack callBack){
        AliyunIEditor editor = new AliyunEditor(uri, callBack);
        return editor;
    }
}
