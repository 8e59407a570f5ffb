// Stand-in for EaseUI's common helpers (com.hyphenate.easeui.utils.EaseCommonUtils).
package com.hyphenate.easeui.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Locale;

public class EaseCommonUtils {

    /** Class name of the activity on top of this app's task, or "" when none is known. */
    @SuppressWarnings("deprecation")
    public static String getTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) return "";
        return tasks.get(0).topActivity.getClassName();
    }

    /** Sets the contact-list section letter: the first letter (pinyin for Chinese) of the nickname, or "#". */
    public static void setUserInitialLetter(EaseUser user) {
        String name = !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : user.getUsername();
        String letter = "#";
        if (!TextUtils.isEmpty(name)) {
            String first = name.substring(0, Character.charCount(name.codePointAt(0)));
            try {
                first = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first);
            } catch (Throwable noIcu) {
                // no transliteration here: keep the character as it is
            }
            char c = first.isEmpty() ? '#' : Character.toUpperCase(first.charAt(0));
            if (c >= 'A' && c <= 'Z') letter = String.valueOf(c);
        }
        user.setInitialLetter(letter);
    }

    /** The stored extension of a chat, "" when it has none. */
    public static String getConversationExt(String conversationId) {
        EMConversation c = EMClient.getInstance().chatManager().getConversation(conversationId);
        return c == null ? "" : c.getExtField();
    }

    public static void setConversationExt(String conversationId, String ext) {
        EMConversation c = EMClient.getInstance().chatManager()
                .getConversation(conversationId, EMConversation.EMConversationType.Chat, true);
        if (c != null) c.setExtField(ext);
    }

    /** The one-line summary of a message shown in the conversation list. */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                if (message.getBooleanAttribute("is_voice_call", false)) return "[语音通话]";
                if (message.getBooleanAttribute("is_video_call", false)) return "[视频通话]";
                if (message.getBooleanAttribute("em_is_big_expression", false)) return "[动画表情]";
                return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return message.direct() == EMMessage.Direct.RECEIVE ? "[位置]" : "[我的位置]";
            case FILE:
                return "[文件]";
            default:
                return String.format(Locale.ROOT, "[%s]", message.getType().name().toLowerCase(Locale.ROOT));
        }
    }
}
