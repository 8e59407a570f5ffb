/*
 * Reuses the contact picker to forward one message, whose id comes from the "forward_msg_id"
 * intent extra. After the user confirms a picked contact, it opens ChatActivity for that user with
 * the message id and finishes itself.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.bridelia.net.R;

public class ForwardMessageActivity extends PickContactActivity {
	private EaseUser selectedUser;
	private String forwardMsgId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		forwardMsgId = getIntent().getStringExtra("forward_msg_id");
	}

	@Override
	protected void onContactPicked(int position) {
		selectedUser = contactAdapter.getItem(position);
		new EaseAlertDialog(ForwardMessageActivity.this, null, getString(R.string.confirm_forward_to, selectedUser.getNickname()), null,
				new EaseAlertDialog.AlertDialogUser() {
					
					@Override
					public void onResult(boolean confirmed, Bundle bundle) {
						if (confirmed) {
							if (selectedUser == null) {
								return;
							}
							// Any exception from finishing the existing ChatActivity instance is
							// swallowed, so forwarding still goes on. A fresh ChatActivity is then
							// started for the chosen user.
							try {
								ChatActivity.instance.finish();
							} catch (Exception e) {
								/* ignore */
							}
							Intent intent = new Intent(ForwardMessageActivity.this, ChatActivity.class);
							intent.putExtra("userId", selectedUser.getUsername());
							intent.putExtra("forward_msg_id", forwardMsgId);
							startActivity(intent);
							finish();
						}
					}
				}, true).show();
	}

}
