package com.bridelia.net.adapter;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;
import com.bridelia.net.model.AddressModel;

import java.util.ArrayList;

public class AddressAdapter<T> extends c_2<T, e_2> {
    //收货地址设置为"rec"
    private final String addressType;

    public AddressAdapter(String addressType, int layoutResId, ArrayList<T> data) {
        super(layoutResId, data);
        this.addressType = addressType;
    }

    @Override
    protected void a(e_2 helper, T item) {
        // Every item is cast to AddressModel, so T must be AddressModel.
        AddressModel addressModel = (AddressModel) item;
        helper.a(R.id.tv_name, addressModel.getName()).d(R.id.tv_editor).d(R.id.tv_delete);
        // Only the exact type "rec" shows mobile and the joined address. Any other type shows
        // getType and getAccountAddr; addressType must not be null.
        if(addressType.equals("rec")){
            helper.a(R.id.tv_phone, addressModel.getMobile()).a(R.id.tv_address, addressModel.getRecAddress()+ addressModel.getDetAddress());
        }else{
            helper.a(R.id.tv_phone, addressModel.getType()).a(R.id.tv_address, addressModel.getAccountAddr());
        }
    }
}
