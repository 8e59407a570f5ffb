/*
 * Reads a serialized product list from the intent, shows each product's name in a plain list, and
 * returns the tapped product as the result. It reuses the contact-picking layout for its ListView
 * with id list.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.model.GoodsTradingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the products handed in as "produstList"; the one tapped goes back as "goodsTradingModel".
 */
public class ProductListAty extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_contact);
        // The cast is unchecked. A missing extra gives null, which becomes an empty list, so the
        // screen opens with no rows instead of failing.
        List<GoodsTradingModel> given = (List<GoodsTradingModel>) getIntent().getSerializableExtra("produstList");
        final List<GoodsTradingModel> products = given == null ? new ArrayList<GoodsTradingModel>() : given;
        List<String> names = new ArrayList<>();
        // Names are added in product order, so one row position indexes both names and products.
        for (GoodsTradingModel product : products) {
            names.add(product.getProductName());
        }
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns RESULT_OK with the chosen product. Leaving by back sends no result
                // intent.
                setResult(RESULT_OK, new Intent().putExtra("goodsTradingModel", products.get(position)));
                finish();
            }
        });
    }
}
