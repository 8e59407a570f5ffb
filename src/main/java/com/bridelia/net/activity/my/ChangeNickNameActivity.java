/*
 * Shows one text box chosen by the "type" extra, fills it with the current text, limits its length
 * when asked, and on save hands the trimmed text back to the caller. input() picks the box again
 * from type on each call, so type has to be read from the intent before anything touches the
 * input.
 */
package com.bridelia.net.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.view.ClearEditText;

/**
 * The shared one-text editor. Extras: "type" (what is edited), "title", "contentText" (the current
 * text) and "maxLength". Saving returns the text as the result extra "text"; type 3 (a link) is
 * handed back through AppPreferences.setLink, where its callers read it. Type 6 (an introduction)
 * is edited in the multi-line box with its counter.
 */
public class ChangeNickNameActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    ClearEditText editText_nickname;
    EditText editText_signature;
    TextView textView;
    RelativeLayout lay_edit;

    private int type;
    private int maxLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nickname);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing type reads as 0. That value, like every type other than 6, selects the
        // single-line nickname box.
        type = intent.getIntExtra("type", 0);
        // 0, which is also the value when the extra is absent, means no length limit and no limit
        // shown in the counter.
        maxLength = intent.getIntExtra("maxLength", 0);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("contentText");
        tvTitleText.setText(title == null ? "" : title);
        tvRight.setText("保存");
        boolean multiLine = type == 6;
        editText_nickname.setVisibility(multiLine ? View.GONE : View.VISIBLE);
        lay_edit.setVisibility(multiLine ? View.VISIBLE : View.GONE);
        EditText input = input();
        if (maxLength > 0) {
            // The filter is installed before the current text is set, so a current text longer
            // than maxLength is cut to maxLength characters when it is put in the box.
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (content != null) {
            input.setText(content);
            // Puts the cursor after the prefilled text so typing continues at its end.
            input.setSelection(input.getText().length());
        }
    }

    private EditText input() {
        return type == 6 ? editText_signature : editText_nickname;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Surrounding spaces are dropped. An empty result is still saved and returned as
                // an empty string.
                String text = input().getText().toString().trim();
                if (type == 3) {
                    AppPreferences.setLink(this, text);
                }
                setResult(RESULT_OK, new Intent().putExtra("text", text));
                finish();
                break;
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged() {
        int length = editText_signature.getText().length();
        // Counter for the multi-line box. 12 characters with maxLength 30 shows "12/30"; with no
        // limit it shows just "12".
        textView.setText(maxLength > 0 ? length + "/" + maxLength : String.valueOf(length));
    }
}
