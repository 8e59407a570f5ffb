/*
 * Binds one of three kinds of group row into a swipe-menu list item, picking the binding by a view
 * type fixed at construction and by the item's runtime class. Each row gets a circle-cropped
 * header image loaded through Glide, a group name, and either a check box or a type badge, join
 * label and introduction. Plain group-list rows track which check boxes are checked in a
 * position-keyed map that the check-box listener keeps in step with the model's checked flag.
 */
package com.bridelia.net.adapter;

import android.util.SparseBooleanArray;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.bridelia.net.R;
import com.bridelia.net.model.GovAboutGroupModel;
import com.bridelia.net.model.GovAboutGroupShopModel;
import com.bridelia.net.model.GroupListModel;
import com.bridelia.net.utils.StringUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * T is left open so one adapter can serve three unrelated model classes; convert casts each item
 * after an instanceof check.
 */
public class GroupAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Only these three values select a binding branch; any other viewType binds nothing but still
     * reads the swipe layout.
     */
    public static final int TYPE_GROUP_LIST = 1;
    public static final int TYPE_GOV_GROUP = 2;
    public static final int TYPE_GOV_SHOP_GROUP = 3;


    /**
     * Defaults to false unless the four-argument constructor sets it, and only the TYPE_GOV_GROUP
     * branch reads it.
     */
    private boolean editMode;
    /**
     * Fixed for the adapter's life, so every row in one list is bound the same way.
     */
    private final int viewType;


    public GroupAdapter(int layoutResId, ArrayList<T> data, int viewType) {
        super(layoutResId, data);
        this.viewType = viewType;
    }

    public GroupAdapter(int layoutResId, ArrayList<T> data, boolean editMode, int viewType) {
        super(layoutResId, data);
        this.editMode = editMode;
        this.viewType = viewType;
    }

    // Positions whose check box is currently checked
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    /**
     * Called for each row being bound. A row whose item fails the branch's instanceof check gets
     * no new text or image, so a recycled view keeps what it last showed.
     */
    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Every layout passed to this adapter needs a SwipeMenuLayout with id swipeLayout, since
        // it is read before the branch is chosen.
        SwipeMenuLayout layout = (SwipeMenuLayout) helper.getView(R.id.swipeLayout);
        switch (viewType) {
            case TYPE_GROUP_LIST:
                if (item instanceof GroupListModel.DataBean.ListBean) {
                    GroupListModel.DataBean.ListBean bean = (GroupListModel.DataBean.ListBean) item;
                    helper.setText(R.id.tv_group_name, bean.getCommunityName());
                    ImageView cvHeader = (ImageView) helper.getView(R.id.cv_header);
                    Glide.with(mContext).load(bean.getCommunityImgUrl()).bitmapTransform(new CropCircleTransformation(mContext)).error(R.mipmap.ic_preloading)
                            .placeholder(R.mipmap.ic_preloading).into(cvHeader);

                    // Captured once at bind time and reused as the check box tag and inside the
                    // listener.
                    final int position = helper.getAdapterPosition();
                    // In this adapter library, true means visible, so group-list rows always show
                    // the check box.
                    helper.setGone(R.id.check_box, true);
                    layout.setSwipeEnable(false);
                    CheckBox checkBox = (CheckBox) helper.getView(R.id.check_box);
                    // The tag carries the row position into the shared listener, because the check
                    // box view is recycled across positions.
                    checkBox.setTag(position);
                    helper.addOnClickListener(R.id.check_box);
                    // Replaced on every bind, so a recycled box never reports changes for its
                    // previous position.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            int selectPosition = (Integer) buttonView.getTag();
                            if (isChecked) {
                                checkedPositions.put(selectPosition, true);
                            } else {
                                checkedPositions.delete(selectPosition);
                            }
                            // Reads the map back for the bound position, so the box reflects
                            // whatever the map now holds for that row.
                            checkBox.setChecked(checkedPositions.get(position, false));
                        }
                    });
                    // The listener is installed first, so when this call changes the box state the
                    // model's flag is copied into checkedPositions; if the box already had that
                    // state, no callback fires.
                    if (bean.isChecked()) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
                break;
            case TYPE_GOV_GROUP:
                layout.setSwipeEnable(false);
                if (item instanceof GovAboutGroupModel.DataBean.ListBean) {
                    GovAboutGroupModel.DataBean.ListBean bean = (GovAboutGroupModel.DataBean.ListBean) item;
                    ImageView ivHeader = (ImageView) helper.getView(R.id.iv_header);
                    Glide.with(mContext).load(bean.getCommunityImgUrl()).bitmapTransform(new CropCircleTransformation(mContext)).error(R.mipmap.ic_preloading)
                            .placeholder(R.mipmap.ic_preloading).into(ivHeader);
                    helper.setText(R.id.tv_group_name, bean.getCommunityName());
                    helper.addOnClickListener(R.id.tv_to_join);
                    helper.addOnClickListener(R.id.btnDelete);
                    helper.addOnClickListener(R.id.ll_to_chat);
                    // Type codes 0, 1 and 2 each choose a badge background and label; any other
                    // code leaves the badge as it was.
                    switch (bean.getType()) {
                        case 0:
                            helper.setImageResource(R.id.tv_group_type, R.drawable.shape_0db3ec_3dp)
                                    .setText(R.id.tv_group_type, "交流群");
                            break;
                        case 1:
                            helper.setImageResource(R.id.tv_group_type, R.drawable.shape_attention_already).setText(R.id.tv_group_type, "电商群");
                            break;
                        case 2:
                            helper.setImageResource(R.id.tv_group_type, R.drawable.shape_6767fd_3dp).setText(R.id.tv_group_type, "团购群");
                            break;
                    }
                    // Edit mode hides the join button and enables swiping to reveal the delete
                    // action; otherwise the button shows and swiping is off.
                    if (editMode) {
                        helper.setGone(R.id.tv_to_join, false);
                        layout.setSwipeEnable(true);
                    } else {
                        helper.setGone(R.id.tv_to_join, true);
                        layout.setSwipeEnable(false);
                    }

                    // Join state 0, 2 and 1 map to three different button labels; other values
                    // keep the previous text.
                    if (bean.getIsJoin() == 0) {
                        helper.setText(R.id.tv_to_join, "申请加入");
                    } else if (bean.getIsJoin() == 2) {
                        helper.setText(R.id.tv_to_join, "等待同意");
                    } else if (bean.getIsJoin() == 1) {
                        helper.setText(R.id.tv_to_join, "已加入");
                    }
                    // An empty notice is replaced by a fixed placeholder introduction rather than
                    // leaving the field blank.
                    if (StringUtils.isEmpty(bean.getCommunityNotice())) {
                        helper.setText(R.id.tv_group_introduction, "本群未设置群介绍");
                    } else {
                        helper.setText(R.id.tv_group_introduction, bean.getCommunityNotice());
                    }
                }
                break;
            case TYPE_GOV_SHOP_GROUP:
                // Shop group rows never swipe, whatever editMode holds.
                layout.setSwipeEnable(false);
                if (item instanceof GovAboutGroupShopModel.DataBean.ListBean) {
                    GovAboutGroupShopModel.DataBean.ListBean bean = (GovAboutGroupShopModel.DataBean.ListBean) item;
                    ImageView ivHeader = (ImageView) helper.getView(R.id.iv_header);
                    Glide.with(mContext).load(bean.getCommunityImgUrl()).bitmapTransform(new CropCircleTransformation(mContext)).error(R.mipmap.ic_preloading)
                            .placeholder(R.mipmap.ic_preloading).into(ivHeader);
                    helper.setText(R.id.tv_group_name, bean.getCommunityName());
                    helper.addOnClickListener(R.id.tv_to_join);
                    helper.addOnClickListener(R.id.btnDelete);
                    helper.addOnClickListener(R.id.ll_to_chat);
                    switch (bean.getType()) {
                        case 0:
                            helper.setImageResource(R.id.tv_group_type, R.drawable.shape_0db3ec_3dp)
                                    .setText(R.id.tv_group_type, "交流群");
                            break;
                        case 1:
                            helper.setImageResource(R.id.tv_group_type, R.drawable.shape_attention_already).setText(R.id.tv_group_type, "电商群");
                            break;
                        case 2:
                            helper.setImageResource(R.id.tv_group_type, R.drawable.shape_6767fd_3dp).setText(R.id.tv_group_type, "团购群");
                            break;
                    }

                    // Unlike the TYPE_GOV_GROUP branch, the join button is always visible here.
                    helper.setGone(R.id.tv_to_join, false);
                    // Uses getJoinSetUp with the same 0, 2, 1 label mapping that the
                    // TYPE_GOV_GROUP branch applies to getIsJoin.
                    if (bean.getJoinSetUp() == 0) {
                        helper.setText(R.id.tv_to_join, "申请加入");
                    } else if (bean.getJoinSetUp() == 2) {
                        helper.setText(R.id.tv_to_join, "等待同意");
                    } else if (bean.getJoinSetUp() == 1) {
                        helper.setText(R.id.tv_to_join, "已加入");
                    }
                    if (StringUtils.isEmpty(bean.getCommunityNotice())) {
                        helper.setText(R.id.tv_group_introduction, "本群未设置群介绍");
                    } else {
                        helper.setText(R.id.tv_group_introduction, bean.getCommunityNotice());
                    }

                }
                break;
        }

    }

}
