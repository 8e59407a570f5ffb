/*
 * Walks a red packet and a transfer end to end from a single chat to m2. The IM client is logged
 * in as m1, and the backend gives canned replies for the pay-password status, the wallet balance,
 * the sensitive-word check and both payment calls. sendFromChat drives each screen in turn: the
 * chat panel's entry, the money screen, then the pay screen with its keypad. It then hands each
 * screen's result back by hand to the screen that started it, since Robolectric does not deliver
 * activity results by itself. Each case checks the posted payment fields and the attributes of the
 * last message in the m2 conversation.
 */
package com.bridelia.net.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.utils.ClickUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A red packet and a transfer sent from a single chat: the entry opens the money screen, the
 * checks pass, the balance pays the user's amount to the friend, and the chat sends the message
 * that carries it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMoneyEntriesTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() throws Exception {
        // Signs in on the app's side only; the next line separately logs the IM client in so that
        // the chat can send.
        BackendRule.signIn("m1");
        EMClient.getInstance().login("m1", "pw", null);
        // isSetPassword "1" and a cash balance of 100.00 are what let the money screen's checks
        // pass for the amounts 8.8 and 20.
        backend.reply("queryPayPasswordStatus", "{\"success\":true,\"data\":{\"isSetPassword\":\"1\"}}");
        backend.reply("billInfo/queryWalletInfo", "{\"success\":true,\"data\":{\"cashBalance\":\"100.00\"}}");
        backend.reply("checkSensitiveWords", "{\"success\":true,\"data\":true}");
        // t1 and t2 are the ids the payments return; the red packet case expects t1 back in the
        // sent message's tid attribute.
        backend.reply("sendRedPacket", "{\"success\":true,\"data\":\"t1\"}");
        backend.reply("transferAccounts", "{\"success\":true,\"data\":\"t2\"}");
    }

    @After
    public void logout() {
        // The IM client is a single shared instance, so each case logs out to leave the next
        // case's login a fresh start.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void redPacketSendsTheAmount() throws Exception {
        EMMessage message = sendFromChat("红包", "8.8", "新年快乐");
        Backend.Request sent = backend.request("/sendRedPacket");
        assertNotNull(sent);
        // The amount is compared as the string "8.8", so it must be posted as typed and not
        // reformatted as 8.80.
        assertEquals("8.8", sent.field("amount"));
        // m2 comes from the receiverMemberId extra that sendFromChat opens the chat with.
        assertEquals("m2", sent.field("inMemberId"));
        assertEquals("新年快乐", sent.field("remark"));
        assertEquals("redPacket", message.getStringAttribute("moneyType", ""));
        assertEquals("t1", message.getStringAttribute("tid", ""));
    }

    @Test
    public void transferSendsTheAmount() throws Exception {
        EMMessage message = sendFromChat("转账", "20", "");
        Backend.Request sent = backend.request("/transferAccounts");
        assertNotNull(sent);
        assertEquals("20", sent.field("amount"));
        assertEquals("m2", sent.field("inMemberId"));
        // Grid positions 0 to 5 give the password 123456, so in the first six cells position p is
        // the digit p + 1.
        assertEquals("123456", sent.field("payPassword"));
        assertEquals("transfer", message.getStringAttribute("moneyType", ""));
    }

    /** Taps the chat's entry, types the amount and note, pays with the password; the chat's last message. */
    private EMMessage sendFromChat(String entry, String amount, String note) throws Exception {
        // ClickUtils' window is static: the other case's last tap would drop this case's send.
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class).putExtra("receiverMemberId", "m2");
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open).setup().get();
        // iv_plus opens the chat's extra panel; idle lets the panel's pages build before the entry
        // is looked up by the label the case passes in.
        chat.findViewById(R.id.iv_plus).performClick();
        BackendRule.idle();
        BackendRule.findText(chat.findViewById(R.id.vp_single_panel), 0, entry).performClick();
        // The entry starts the money screen for a result; its class is read from that intent, so
        // one helper serves both the red packet and the transfer screens.
        Intent moneyIntent = shadowOf(chat).getNextStartedActivityForResult().intent;
        Class<? extends Activity> screen = Class.forName(moneyIntent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity money = Robolectric.buildActivity(screen, moneyIntent).setup().get();
        ((EditText) money.findViewById(R.id.et_money)).setText(amount);
        ((EditText) money.findViewById(R.id.et_write_text)).setText(note);
        // The money screen's checks run against the backend before the pay screen starts, so the
        // start is polled for, for up to 5000 ms.
        money.findViewById(R.id.ll_fa_red_bao).performClick();
        BackendRule.await(() -> shadowOf(money).peekNextStartedActivityForResult() != null, 5000);
        Intent payIntent = shadowOf(money).getNextStartedActivityForResult().intent;
        SelectPayTypeAty pay = Robolectric.buildActivity(SelectPayTypeAty.class, payIntent).setup().get();
        // tv_over_content picks paying from the balance, which brings up the keypad that the six
        // digits go into.
        pay.findViewById(R.id.tv_over_content).performClick();
        GridView keys = (GridView) pay.findViewById(R.id.gv_keybord);
        for (int key : new int[]{0, 1, 2, 3, 4, 5}) {
            keys.performItemClick(null, key, key);
        }
        // The pay screen finishes only once the payment reply has come in, so its result exists
        // only after this wait.
        BackendRule.await(pay::isFinishing, 5000);
        // Results go back in the order the screens were started: the pay screen's result to the
        // money screen, then the money screen's result to the chat, which then sends the message.
        shadowOf(money).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        shadowOf(chat).receiveResult(moneyIntent, shadowOf(money).getResultCode(), shadowOf(money).getResultIntent());
        // The message the chat just sent is the last one in the m2 conversation.
        return EMClient.getInstance().chatManager().getConversation("m2").getLastMessage();
    }
}
