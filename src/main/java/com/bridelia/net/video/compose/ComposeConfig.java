package com.bridelia.net.video.compose;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.bridelia.net.video.importor.media.MediaInfo;

import java.util.List;

/** The project-file name the result screens use; the work is video.config.ComposeConfig's. */
public class ComposeConfig {
    public static String getProjectPath(AliyunVideoParam param, List<MediaInfo> clips, Context context) {
        return com.bridelia.net.video.config.ComposeConfig.createProjectFile(param, clips, context);
    }
}
