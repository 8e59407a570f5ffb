/*
 * Lets the user edit a single block of text and hands it back to the screen that opened it. When
 * an "editContentText" extra is present, it fills the field with that text. A live counter under
 * the field shows the current length. Confirming returns the text under the same key with
 * RESULT_OK, and backing out finishes without a result.
 */
package com.bridelia.net.activity.picture;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

import butterknife.ButterKnife;

/**
 * Edits one text block of a picture post. It opens with "editContentText" (when editing) and
 * answers the edited text under the same key.
 */
public class PhotoVideoEditTextAty extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    TextView tvRight;
    EditText etEditcontenttext;
    TextView textViewNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_video_edit_text);
        ButterKnife.bind(this);
        etEditcontenttext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the bare character count with no maximum beside it, so typing "hello"
                // shows 5.
                textViewNumber.setText(String.valueOf(s.length()));
            }
        });
        String text = getIntent().getStringExtra("editContentText");
        if (text != null) {
            etEditcontenttext.setText(text);
            // Puts the cursor after the prefilled text so typing continues at its end; five
            // characters place it at index 5.
            etEditcontenttext.setSelection(text.length());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The caller reads the reply under the key it sent. iv_back finishes without
                // calling setResult, so the caller gets RESULT_CANCELED and no data.
                setResult(RESULT_OK, new Intent().putExtra("editContentText", etEditcontenttext.getText().toString()));
                finish();
                break;
            default:
                break;
        }
    }
}
