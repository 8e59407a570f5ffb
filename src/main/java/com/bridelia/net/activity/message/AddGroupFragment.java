package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.fragment.MeiYuFragment;
import com.bridelia.net.model.AddGroupModel;
import com.bridelia.net.model.UserModel;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the nearby groups: the groups of one type, loaded the first time the tab is
 * selected (or, rebuilt by the system, when its view is made); a tap opens the group's home, the
 * first row the group search.
 */
public class AddGroupFragment extends Fragment {

    private final List<AddGroupModel.DataBean.ListBean> groups = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private boolean loaded;

    public AddGroupFragment() {
    }

    /** The type travels in the arguments, so a fragment the system rebuilds reads it back. */
    public AddGroupFragment(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_pick_contact, container, false);
        ListView listView = (ListView) view.findViewById(R.id.list);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names);
        // The first row searches all groups by name, near where the list is.
        TextView search = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, listView, false);
        search.setText(R.string.add_group_search);
        listView.addHeaderView(search);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (position == 0) {
                    startActivity(new Intent(getActivity(), SearchGroupActivity.class)
                            .putExtra("mLongitude", MeiYuFragment.longitude)
                            .putExtra("mLatitude", MeiYuFragment.latitude));
                    return;
                }
                startActivity(new Intent(getActivity(), GroupHomeAty.class).putExtra("groupId", groups.get(position - 1).getCommunityId()));
            }
        });
        // The screen tells the fragment it made of its tab, not one the system rebuilt: this loads now.
        if (savedInstanceState != null) onSelected();
        return view;
    }

    public void onSelected() {
        if (loaded) return;
        loaded = true;
        PostRequest request = OkGo.post(ApiUrls.nearbyGroupList).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("longitude", MeiYuFragment.longitude)
                .params("latitude", MeiYuFragment.latitude)
                .params("pageSize", 20)
                .params("pageNum", 1)
                .params("type", getArguments().getString("type"));
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                AddGroupModel model = new Gson().fromJson(httpResponse.body(), AddGroupModel.class);
                if (model == null || !model.isSuccess() || model.getData() == null) return;
                groups.clear();
                names.clear();
                for (AddGroupModel.DataBean.ListBean bean : model.getData().getList()) {
                    groups.add(bean);
                    names.add(bean.getCommunityName());
                }
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
    }
}
