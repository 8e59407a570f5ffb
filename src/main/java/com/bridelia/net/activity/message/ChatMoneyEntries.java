package com.bridelia.net.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.RedPacketDialog;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The money entries of the chats' "+" panel: a red packet, a transfer and diamonds (SendMeiZuanAty)
 * to the friend of a single chat, a red packet to a group. What a money screen paid comes back to
 * the chat as a message that carries it ("moneyType", "tid", "money"); a tap on that message opens
 * the red packet or the transfer.
 */
public final class ChatMoneyEntries {

    public static final int REQUEST_RED_PACKET = 31;
    public static final int REQUEST_TRANSFER = 32;
    public static final int REQUEST_MEIZUAN = 33;
    public static final int REQUEST_GROUP_RED_PACKET = 34;

    private ChatMoneyEntries() {
    }

    /** Told which entry of a panel was tapped. */
    public interface OnEntryListener {
        void onEntry(int position);
    }

    /** A panel page: a row of the entries' labels; a tap tells the listener the entry's position. */
    public static PagerAdapter panel(final Context context, final String[] labels, final OnEntryListener listener) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LinearLayout row = new LinearLayout(context);
                for (int i = 0; i < labels.length; i++) {
                    final int entry = i;
                    TextView label = new TextView(context);
                    label.setText(labels[i]);
                    label.setGravity(Gravity.CENTER);
                    label.setPadding(0, 40, 0, 40);
                    label.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onEntry(entry);
                        }
                    });
                    row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                container.addView(row);
                return row;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
    }

    /** Opens the money screen of a single chat's entry (0 red packet, 1 transfer, 2 diamonds) for the friend. */
    public static void openSingle(Activity chat, int entry, String receiverMemberId) {
        Class<?>[] screens = {RedEnvelopesActivity.class, ZhuanZhangAty.class, SendMeiZuanAty.class};
        chat.startActivityForResult(new Intent(chat, screens[entry]).putExtra("collectMemberId", receiverMemberId),
                REQUEST_RED_PACKET + entry);
    }

    /** Opens the group red packet screen for the group (its community id). */
    public static void openGroupRedPacket(Activity chat, String groupId) {
        chat.startActivityForResult(new Intent(chat, GroupRedPackageAty.class).putExtra("groupId", groupId), REQUEST_GROUP_RED_PACKET);
    }

    /**
     * The message that tells the other side what a money screen paid, or null when the result is
     * not one of them.
     */
    public static EMMessage message(int requestCode, int resultCode, Intent data, String to) {
        if (resultCode != Activity.RESULT_OK || data == null || requestCode < REQUEST_RED_PACKET || requestCode > REQUEST_GROUP_RED_PACKET) {
            return null;
        }
        String[] kinds = {"redPacket", "transfer", "meizuan", "redPacket"};
        String[] labels = {"[红包]", "[转账]", "[美钻]", "[红包]"};
        int index = requestCode - REQUEST_RED_PACKET;
        String text = labels[index] + data.getStringExtra("redPackageContent");
        if (index == 1 || index == 2) {
            text += " " + data.getStringExtra("money");
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, to);
        message.setAttribute("moneyType", kinds[index]);
        message.setAttribute("tid", data.getStringExtra("tid"));
        message.setAttribute("money", data.getStringExtra("money"));
        message.setAttribute("redPackageContent", data.getStringExtra("redPackageContent"));
        if (index == 3) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        return message;
    }

    /**
     * Opens what a money message carries: a received red packet asks to be opened first, a sent one
     * shows its detail, a transfer its detail. False when the message carries no money.
     */
    public static boolean open(final Activity chat, EMMessage message) {
        String kind = message.getStringAttribute("moneyType", "");
        final String tid = message.getStringAttribute("tid", "");
        if ("transfer".equals(kind)) {
            chat.startActivity(new Intent(chat, ZhuanZhangDetialAty.class).putExtra("tid", tid));
            return true;
        }
        if (!"redPacket".equals(kind)) {
            return false;
        }
        if (message.direct() == EMMessage.Direct.SEND) {
            chat.startActivity(new Intent(chat, GroupRedBaoDetailsActivity.class).putExtra("tid", tid));
            return true;
        }
        final RedPacketDialog dialog = new RedPacketDialog(chat, "0", "", "", message.getFrom(),
                message.getStringAttribute("redPackageContent", ""), "");
        dialog.setListener(new RedPacketDialog.RedPacketListener() {
            @Override
            public void onOpened() {
                PostRequest request = OkGo.post(ApiUrls.OPEN_RED_PACKET);
                request.params("tid", tid);
                request.params("memberId", UserModel.getUserModel().getMemberId());
                request.execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dialog.dismiss();
                        try {
                            JSONObject body = new JSONObject(response.body());
                            if (body.optBoolean("success")) {
                                chat.startActivity(new Intent(chat, GroupRedBaoDetailsActivity.class).putExtra("tid", tid));
                            } else {
                                ToastUtils.show(chat, "" + body.optString("error_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        dialog.show();
        return true;
    }
}
