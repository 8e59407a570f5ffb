/*
 * Opens the video editor on one imported clip and checks the music label before and after a pick.
 * It reads 选音乐 at first. Once the music picker returns RESULT_OK with a DownLoadMusicModel under
 * musicModel and the main looper is idled, it reads 更换音乐.
 */
package com.bridelia.net.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.bridelia.net.R;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.video.editor.VideoEditorAty;
import com.bridelia.net.video.importor.media.MediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorSettingsTest {
    @Test
    public void musicChosenInThePickerIsTakenIntoTheEditor() throws Exception {
        // The same file is the clip and, below, the song's path, so both point to a file that
        // exists.
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        FileOutputStream out = new FileOutputStream(clip);
        out.write(new byte[16]);
        out.close();
        MediaInfo info = new MediaInfo();
        info.filePath = clip.getPath();
        info.mimeType = "video/mp4";
        ArrayList<MediaInfo> clips = new ArrayList<>();
        clips.add(info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditorAty.class);
        // Output of 540x960 in SCALE display mode.
        intent.putExtra(VideoEditorAty.VIDEO_PARAM_EXTRA, new AliyunVideoParam(540, 960, VideoDisplayMode.SCALE));
        intent.putParcelableArrayListExtra("key_media_info", clips);
        intent.putExtra(VideoEditorAty.SELECT_VIDEO_IN_EXTRA, "video");
        ActivityController<VideoEditorAty> controller = Robolectric.buildActivity(VideoEditorAty.class, intent).setup();
        VideoEditorAty editor = controller.get();
        TextView label = editor.findViewById(R.id.tv_add_music);
        assertEquals("选音乐", label.getText().toString());

        DownLoadMusicModel music = new DownLoadMusicModel();
        music.songPath = clip.getPath();
        music.musicName = "song";
        editor.findViewById(R.id.lin_music).performClick();
        // The intent started by the music tap; receiveResult hands the result back to the editor
        // as if that screen had finished.
        Intent picker = shadowOf(editor).getNextStartedActivity();
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("musicModel", music));
        // Idling the main looper lets any work posted while the result was handled run before the
        // label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("更换音乐", label.getText().toString());
    }
}
