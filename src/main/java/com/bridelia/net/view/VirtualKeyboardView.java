package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.bridelia.net.R;
import com.bridelia.net.adapter.KeyboardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The digit keyboard of the pay password: keys 1-9, a blank key, 0 and delete (position 11) in a
 * grid of three, drawn by KeyboardAdapter; the bar above hides the keyboard. The screen that holds
 * it listens to the grid's item clicks and reads the key from getValueList().
 */
public class VirtualKeyboardView extends RelativeLayout {

    /** The key at position 11 deletes; its "name" is empty. */
    public static final int DELETE_POSITION = 11;

    private final GridView gridView;
    private final List<Map<String, String>> valueList = new ArrayList<>();

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.layout_virtual_keyboard, this);
        gridView = (GridView) view.findViewById(R.id.gv_keybord);
        View layoutBack = view.findViewById(R.id.layoutBack);
        String[] names = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};
        for (String name : names) {
            Map<String, String> key = new HashMap<>();
            key.put("name", name);
            valueList.add(key);
        }
        gridView.setAdapter(new KeyboardAdapter(context, R.layout.item_gridview_keyboard, valueList));
        layoutBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    public GridView getGridView() {
        return gridView;
    }

    public List<Map<String, String>> getValueList() {
        return valueList;
    }
}
