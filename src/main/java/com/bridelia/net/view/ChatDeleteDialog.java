/*
 * Shows a menu of actions for a chat message. The delete entry is always visible, while the resend
 * and undo entries appear only when their flag strings equal "1". The flags are fixed at
 * construction and read once in onCreate, so changing them later has no effect on visibility. Each
 * tap is passed to the ChatDeleteListener, and the dialog never dismisses itself.
 */
package com.bridelia.net.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.R;

public class ChatDeleteDialog extends Dialog implements View.OnClickListener{

	private Context context;
	
	//删除
	TextView deleteText;
	//重发
	TextView resendText;
	//撤销
	TextView undoText;

	ChatDeleteListener listener;
	View resendDivider;
	View undoDivider;

	/**
	 * Any value other than "1", including null, hides the entry and its divider. The two-argument
	 * constructor leaves both flags at "0".
	 */
	private String resendFlag = "0";
	private String undoFlag = "0";


	public ChatDeleteDialog(Context context, int theme) {
		super(context, theme);
		 this.context = context;
	}

	public ChatDeleteDialog(Context context, int theme,String resendFlag, String undoFlag) {
		super(context, theme);
		this.context = context;
		this.resendFlag = resendFlag;
		this.undoFlag = undoFlag;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.chatdeletedialog);
		
		deleteText =(TextView) findViewById(R.id.tv_delete_chat);  
		resendText =(TextView) findViewById(R.id.tv_resend_chat);
		undoText =(TextView) findViewById(R.id.tv_undo_chat);
		resendDivider = findViewById(R.id.view_chat_1);
		undoDivider = findViewById(R.id.view_chat_2);



		// Each entry is shown or hidden together with its divider, so a hidden entry takes its
		// separator line with it.
		if ("1".equals(resendFlag)){
			resendText.setVisibility(View.VISIBLE);
			resendDivider.setVisibility(View.VISIBLE);
		}else {
			resendText.setVisibility(View.GONE);
			resendDivider.setVisibility(View.GONE);
		}
		if ("1".equals(undoFlag)){
			undoText.setVisibility(View.VISIBLE);
			undoDivider.setVisibility(View.VISIBLE);
		}else {
			undoText.setVisibility(View.GONE);
			undoDivider.setVisibility(View.GONE);
		}
		
		deleteText.setOnClickListener(this);
		resendText.setOnClickListener(this);
		undoText.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// The listener is not null-checked, so setListener must run before any entry can be
		// tapped.
		switch (v.getId()) {
		case R.id.tv_delete_chat:
			// 删除
			listener.onDelete();
			break;
		case R.id.tv_resend_chat:
			// 重发
			listener.onResend();
			break;
			case R.id.tv_undo_chat:
				// 撤销
				listener.onUndo();
				break;
		default:
			break;
		}
	}

	public void setListener(ChatDeleteListener listener) {
		this.listener = listener;
	}

	public interface ChatDeleteListener {
		void onDelete();

		void onResend();

		void onUndo();
	}

}
