/*
 * Pages through the products of a GetProductListModel in a ViewPager, and appears endless when
 * there are two or more. Each instantiateItem inflates a fresh page and binds the adapter's own
 * @BindView fields to it. It then fills them from the product at the position modulo the list size
 * and adds the page to the container; destroyItem removes it again. The product count is read once
 * in the constructor, so later changes to the list do not change getCount.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.GetProductListModel;
import com.bridelia.net.model.ProductBean;

public class GeneralizePagerAdapter extends PagerAdapter {

    private Context context;
    private int itemCount;
    private OnProductClickListener listener;

    /**
     * These fields point at the views of the most recently inflated page, because each
     * instantiateItem rebinds them; they are only meaningful during that call.
     */
    @BindView(R.id.sdv_cover)
    SimpleDraweeView sdv_cover;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_check)
    TextView tv_check;


    private GetProductListModel productListModel;

    public GeneralizePagerAdapter(Context context, GetProductListModel productListModel) {
        this.context = context;
        this.productListModel = productListModel;
        itemCount = this.productListModel.data.size();
    }

    @Override
    public int getCount() {
        // The Integer.MAX_VALUE pages map back onto real products by taking position modulo size.
        // With 0 products no page is shown, and with 1 product only one page is shown.
        if (itemCount > 1) {
            return Integer.MAX_VALUE;
        }
        return itemCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.generalize_pager_item, null);
        ButterKnife.bind(this, view);
        // Maps the virtual position onto a real product: with 3 products, position 7 gives 7 % 3 =
        // 1.
        int pos = position %= productListModel.data.size();
        final ProductBean item = productListModel.data.get(pos);

        // A null or empty image string leaves the cover unset.
        if (item.img != null && !item.img.equals("")) {
            sdv_cover.setImageURI(item.img);
        }

        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onProductClick(item);
            }
        });

        tv_name.setText(item.productName);
        tv_size.setText(item.specifications);
        tv_price.setText(item.salesPrice);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnProductClickListener {
        void onProductClick(ProductBean item);
    }

    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }

}
