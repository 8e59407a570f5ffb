/*
 * Loads pages of magic stickers for one type name and shows them in a grid. Tapping a sticker
 * reuses a file already in the sticker directory or downloads it there, then posts the local path
 * on EventBus as a RefreshEvent. Pull-to-refresh restarts at page 1, and load-more asks for
 * currentPage, which loadPage advances only after a non-empty response. The adapter and the list
 * it draws are created by the first successful response and shared by later pages and the click
 * handler.
 */
package com.bridelia.net.activity.picture.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.bridelia.net.R;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.adapter.MagicStyleAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.QueryAllMagicTypeModel;
import com.bridelia.net.model.QueryMagicListModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.StoragePaths;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one magic-sticker type in a four-column grid with paged loading. Its type's name and
 * position travel in the fragment arguments, so a fragment the system rebuilds reads them back.
 */
@SuppressLint("ValidFragment")
public class MagicStyleFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;

    private String typeName;
    /**
     * currentPage is the next page to request; it starts at 1 and only the success path of
     * loadPage moves it forward.
     */
    private int position, currentPage = 1;
    public MagicStyleAdapter magicStyleAdapter;
    private QueryMagicListModel magicListModel;
    /**
     * 魔法栏的  item 监听事件
     */
    private MagicStyleAdapter.OnMagicClickListener itemClickListener = new MagicStyleAdapter.OnMagicClickListener() {
        @Override
        public void onItemClick(QueryMagicListModel.MagicType magicType, int position) {

            // The selection is redrawn before any download, so the tapped cell shows as selected
            // even if the download then fails.
            magicStyleAdapter.setSelectedPosition(position);
            magicStyleAdapter.notifyDataSetChanged();

            // A null imgUrl posts the path "none" instead of a file path, so listeners get a
            // change event with no image file.
            if (magicType.imgUrl != null) {
                downloadImage(magicType.imgUrl);
            } else {
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.magicChanged = true;
                refreshEvent.magicPath = "none";
                EventBus.getDefault().post(refreshEvent);
            }

        }
    };

    public MagicStyleFragment() {
    }

    @SuppressLint("ValidFragment")
    public MagicStyleFragment(int position, QueryAllMagicTypeModel.MagicDataType magicDataType) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("typeName", magicDataType.typeName);
        setArguments(args);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_magic_style, container, false);

        ButterKnife.bind(this, view);
        // Arguments are read here, so a fragment made with the no-argument constructor and no
        // arguments would throw on null.
        position = getArguments().getInt("position");
        typeName = getArguments().getString("typeName");

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadMoreListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        rlRecyclerview.setLayoutManager(layoutManager);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadPage(currentPage);

    }

    /**
     * Requests 60 items of this type per page. The first successful response creates the adapter
     * over that model, and later responses append into the same list (a first page replaces it).
     */
    public void loadPage(final int page) {//查询魔法贴图列表

        ApiClient.getInstance().create(ApiService.class)

                .queryMagicList(typeName, page, 60)

                .subscribeOn(io.reactivex.schedulers.Schedulers.io())

                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                .subscribe(new ResultObserver() {

                    public void showMagicList(QueryMagicListModel model) {

                        // A response with success false is dropped silently; the list and page
                        // counter stay unchanged.
                        if (model.success) {
                            if (magicStyleAdapter == null) {
                                // The adapter holds this same model, so later appends to
                                // magicListModel.data.list are what it draws after
                                // notifyDataSetChanged.
                                magicListModel = model;

                                magicStyleAdapter = new MagicStyleAdapter(getContext(), magicListModel);
                                magicStyleAdapter.setListener(itemClickListener);
                                rlRecyclerview.setAdapter(magicStyleAdapter);
                            } else {
                                if (page == 1) {
                                    magicListModel.data.list.clear();
                                }
                                magicListModel.data.list.addAll(model.data.list);
                            }

                            // Example: page 1 returns 60 items, so currentPage becomes 2; page 2
                            // returns 60, so it becomes 3; an empty page 3 leaves it at 3, so the
                            // next load-more asks for page 3 again.
                            if (model.data.list.size() > 0) {
                                currentPage++;
                            }
                            // Each page-1 response puts a blank MagicType at the front after the
                            // clear and append, so after a refresh the blank cell is again at
                            // position 0.
                            if (page == 1) {
                                QueryMagicListModel.MagicType magicType = new QueryMagicListModel.MagicType();
                                magicListModel.data.list.add(0, magicType);
                            }
                            magicStyleAdapter.notifyDataSetChanged();


                        }

                    }

                    // The cast assumes queryMagicList emits a QueryMagicListModel.
                    @Override
                    public void a_(Object o) {

                        showMagicList((QueryMagicListModel) o);
                    }

                    // Any failure, not only a lost connection, shows the no-network toast.
                    @Override
                    public void a(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });

    }


    /**
     * 下载表情图片
     *
     * @param path 图片地址
     */
    public void downloadImage(String path) {


        // One event per tap, captured by the download callback, which fills it only after the file
        // is saved.
        final RefreshEvent refreshEvent = new RefreshEvent();

        File f = new File(path);  //原始路径

        String name = "";

        if (f.isFile()) {
            name = f.getName();
        }

        List<String> magicList = listFiles2(StoragePaths.magicDir);
        // The cache check compares the URL's last path segment with names in magicDir, so two URLs
        // ending in the same file name share one cached file.
        if (containsFileName(magicList, f.getName())) {
            refreshEvent.magicPath = StoragePaths.magicDir + f.getName();
            refreshEvent.magicChanged = true;
            EventBus.getDefault().post(refreshEvent);
        } else {

            // The request is tagged with this fragment, so OkGo can cancel it by that tag; the
            // file is written into magicDir.
            OkGo.get(path).tag(this).execute(new FileCallback(StoragePaths.magicDir, name) {
                @Override
                public void onStart(Request<File, ? extends Request> request) {


                }

                @Override
                public void onError(Response<File> response) {
                    Toast.makeText(getContext(), "下载失败，检查一下网络吧～！", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(Response<File> response) {

                    magicStyleAdapter.notifyDataSetChanged();

                    refreshEvent.magicChanged = true;

                    refreshEvent.magicPath = StoragePaths.magicDir + f.getName();

                    EventBus.getDefault().post(refreshEvent);

                }

                @Override
                public void downloadProgress(Progress progress) {

                }

            });
        }

    }

    /**
     * 获取指定目录下的所有文件名字
     */
    public List<String> listFiles2(String path) {
        List<String> result = new ArrayList<>();
        File file = new File(path);
        // File.listFiles returns null when the directory is missing or unreadable; that gives an
        // empty list.
        File[] subFile = file.listFiles();
        if (subFile == null) {
            return result;
        }
        for (int i = 0; i < subFile.length; i++) {
            result.add(subFile[i].getName());
        }
        return result;
    }

    /**
     * 查找文件是否存在
     */
    public boolean containsFileName(List<String> list, String name) {
        // An exact, case-sensitive match; a null name never matches.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(name)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载更多
        loadPage(currentPage);
        // finishLoadMore runs as soon as the request starts, not when it returns, so the footer
        // closes before new items arrive.
        swipeRefreshLayout.finishLoadMore();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
        // Resetting to 1 makes loadPage clear the list and insert the blank first cell again.
        currentPage = 1;
        loadPage(currentPage);
        swipeRefreshLayout.finishRefresh();


    }




}
