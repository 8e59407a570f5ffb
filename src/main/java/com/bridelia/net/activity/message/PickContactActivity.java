/*
 * Shows the contacts from HuanxinUserManager's contact map as a plain list of nicknames. A tap
 * passes the row position to onContactPicked, which does nothing in this class; a subclass
 * overrides it to act on the choice. The same position indexes contactAdapter, so the subclass can
 * look up the chosen EaseUser there.
 */
package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the known contacts; a tap hands the position to onContactPicked (the forward screen picks
 * whom to send a message on to).
 */
public class PickContactActivity extends BaseActivity {

    /**
     * Protected so a subclass can fetch the picked contact with getItem(position).
     */
    protected ArrayAdapter<EaseUser> contactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_contact);
        ListView listView = (ListView) findViewById(R.id.list);
        // The map's values are copied into a list, so the row order follows the map's iteration
        // order.
        List<EaseUser> contacts = new ArrayList<>(HuanxinUserManager.getInstance().getContactList().values());
        contactAdapter = new ArrayAdapter<EaseUser>(this, android.R.layout.simple_list_item_1, contacts) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((android.widget.TextView) view).setText(getItem(position).getNickname());
                return view;
            }
        };
        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onContactPicked(position);
            }
        });
    }

    /**
     * Receives the tapped row position, which indexes contactAdapter.
     */
    protected void onContactPicked(int position) {
    }
}
