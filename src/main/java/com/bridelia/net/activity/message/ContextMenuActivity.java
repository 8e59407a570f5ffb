/*
 * Shows a small menu for one chat message and reports the chosen action back to the caller as a
 * result code. The layout depends on the message type and on boolean attributes of text messages.
 * In a chat room the forward option is hidden. A touch that reaches the activity closes it without
 * setting a result.
 */
package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.bridelia.net.R;

public class ContextMenuActivity extends FragmentActivity {
    public static final int RESULT_COPY = 1;
    public static final int RESULT_DELETE = 2;
    public static final int RESULT_FORWARD = 3;
    public static final int RESULT_RECALL = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 接收传过来要显示的环信消息
        EMMessage message = getIntent().getParcelableExtra("message");
        boolean isChatroom = getIntent().getBooleanExtra("ischatroom", false);

        // Text messages flagged as a video or voice call, diamond or gift use the location menu,
        // and big expressions use the image menu. FILE messages also use the location menu. Types
        // not listed here get no content view.
        if (message.getType() == EMMessage.Type.TXT) {
            if (message.getBooleanAttribute("is_video_call", false) || message.getBooleanAttribute("em_is_diamond", false) ||
                    message.getBooleanAttribute("em_is_gift", false) || message.getBooleanAttribute("is_voice_call", false)) {
                setContentView(R.layout.em_context_menu_for_location);
            } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                setContentView(R.layout.em_context_menu_for_image);
            } else {
                setContentView(R.layout.em_context_menu_for_text);
            }


        } else if (message.getType() == EMMessage.Type.LOCATION) {
            setContentView(R.layout.em_context_menu_for_location);
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            setContentView(R.layout.em_context_menu_for_image);
        } else if (message.getType() == EMMessage.Type.VOICE) {
            setContentView(R.layout.em_context_menu_for_voice);
        } else if (message.getType() == EMMessage.Type.VIDEO) {
            setContentView(R.layout.em_context_menu_for_video);
        } else if (message.getType() == EMMessage.Type.FILE) {
            setContentView(R.layout.em_context_menu_for_location);
        }

        // 在聊天室不能进行转发
        if (isChatroom) {
            // findViewById returns null when the chosen layout has no forward view, or when no
            // layout was set, hence the check.
            View forwardView = findViewById(R.id.forward);
            if (forwardView != null)
                forwardView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closing here without setResult leaves the default cancelled result, so the caller sees
        // no action chosen.
        finish();
        return true;
    }


    /**
     * Each of these View-argument handlers returns its own RESULT_ code (1 to 4) and closes the
     * menu.
     */
    public void copy(View view) {
        setResult(RESULT_COPY);
        finish();
    }

    public void delete(View view) {
        setResult(RESULT_DELETE);
        finish();
    }

    public void forward(View view) {
        setResult(RESULT_FORWARD);
        finish();
    }

    public void recall(View view) {
        setResult(RESULT_RECALL);
        finish();
    }
}
