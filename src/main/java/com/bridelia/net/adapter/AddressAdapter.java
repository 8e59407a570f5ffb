/*
 * Binds address rows. Each item is cast to AddressModel, its name goes into the name view, and the
 * edit and delete buttons are registered as child clicks. The addressType set at construction
 * chooses which fields fill the phone and address views on every row.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.AddressModel;

import java.util.ArrayList;

public class AddressAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    //收货地址设置为"rec"
    private final String addressType;

    public AddressAdapter(String addressType, int layoutResId, ArrayList<T> data) {
        super(layoutResId, data);
        this.addressType = addressType;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Items must be AddressModel even though the class is generic, because any other type
        // fails this cast with a ClassCastException.
        AddressModel addressModel = (AddressModel) item;
        helper.setText(R.id.tv_name, addressModel.getName()).addOnClickListener(R.id.tv_editor).addOnClickListener(R.id.tv_delete);
        // Only the exact string "rec" takes the mobile-and-address branch, and every other value
        // shows type and account address. A null addressType throws here.
        if(addressType.equals("rec")){
            // The two address parts are joined with no separator, so "A" and "B" show as "AB".
            helper.setText(R.id.tv_phone, addressModel.getMobile()).setText(R.id.tv_address, addressModel.getRecAddress()+ addressModel.getDetAddress());
        }else{
            helper.setText(R.id.tv_phone, addressModel.getType()).setText(R.id.tv_address, addressModel.getAccountAddr());
        }
    }
}
