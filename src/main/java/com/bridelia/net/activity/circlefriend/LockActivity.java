/*
 * Shows the visibility names as a single-choice list, with the row for the incoming "jurisdiction"
 * code checked (1 when absent). A tap sets RESULT_OK with that row's code and name and closes the
 * screen. The back button closes it without a result.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * Picks who may see a post (extra "jurisdiction": 1 public, 0 private, 2 friends, 3 strangers)
 * and answers with "jurisdiction" and its name "jurisdictionName".
 */
public class LockActivity extends BaseActivity {

    /**
     * Parallel arrays: row i shows NAMES[i] and answers CODES[i]. For example, an incoming code 0
     * checks row 1, and a code not in CODES checks no row.
     */
    private static final int[] CODES = {1, 0, 2, 3};
    private static final String[] NAMES = {"公开", "私密", "好友", "陌生人"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = (ListView) findViewById(R.id.lv_lock);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, NAMES));
        int current = getIntent().getIntExtra("jurisdiction", 1);
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == current) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("jurisdiction", CODES[position]);
                data.putExtra("jurisdictionName", NAMES[position]);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
