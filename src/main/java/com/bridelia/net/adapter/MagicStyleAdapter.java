/*
 * Lists magic styles in a RecyclerView. Each row shows a Glide-loaded thumbnail, a highlight when
 * it is the selected row, and a download icon or progress view. Whether a style is already on disk
 * is decided by comparing the last path segment of its imgUrl with the names in
 * StoragePaths.magicDir. The directory is re-listed on every bind. selectedPosition starts at -1
 * (nothing selected), and the caller moves it via setSelectedPosition. A row tap hands the item
 * and position to the listener set with setListener.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bridelia.net.R;
import com.bridelia.net.model.QueryMagicListModel;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.view.CircularProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MagicStyleAdapter extends RecyclerView.Adapter {
    private Context context;
    private QueryMagicListModel data;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;//当前选中的下标


    class MagicViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;//单个item布局
        private CircularProgressView progressView;
        private ImageView coverView;//封面视图
        private ImageView coverBgView;//选中之后的ui视图
        private ImageView downloadView;//下载视图

        public MagicViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_view);
            coverBgView = (ImageView) itemView.findViewById(R.id.simple_cover_bg);
            coverView = (ImageView) itemView.findViewById(R.id.simple_cover);
            downloadView = (ImageView) itemView.findViewById(R.id.simple_download);
            progressView = (CircularProgressView) itemView.findViewById(R.id.progressBar);
        }
    }


    public MagicStyleAdapter(Context context, QueryMagicListModel data) {
        this.context = context;
        this.data = data;

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index. The caller must notify the adapter for highlights to be redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public MagicViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_magic_style, parent, false);
        MagicViewHolder holder = new MagicViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MagicViewHolder h = (MagicViewHolder) holder;

        final QueryMagicListModel.MagicType magicType = data.data.list.get(position);

        // Every visibility is set in both branches because holders are recycled and keep the
        // previous row's state.
        if (selectedPosition == position) {
            h.coverBgView.setVisibility(View.VISIBLE);
            if (magicType == null || magicType.thumbnailUrl == null) {
                h.progressView.setVisibility(View.GONE);
            } else {
                // new File(...).getName() keeps only the text after the last separator. For
                // example, "x/y/style1.zip" gives "style1.zip", which is looked up among
                // magicDir's entry names.
                String imgUrlStr =((QueryMagicListModel.MagicType)magicType).imgUrl;
                File file=new File(imgUrlStr);
                boolean containsFileName = containsFileName(listFileNames(StoragePaths.magicDir), file.getName());
                // For the selected row, a style found on disk hides both download and progress. A
                // missing one shows both, so the highlighted item shows that it needs downloading.
                if(containsFileName){
                    h.downloadView.setVisibility(View.GONE);
                    h.progressView.setVisibility(View.GONE);
                }else{
                    h.downloadView.setVisibility(View.VISIBLE);
                    h.progressView.setVisibility(View.VISIBLE);
                }
            }

        } else {
            h.progressView.setVisibility(View.GONE);
            h.coverBgView.setVisibility(View.GONE);
        }

        // This block runs for every row, including the selected one. It recomputes the same
        // on-disk check, so download visibility always matches the local file state.
        if (magicType != null && magicType.thumbnailUrl != null) {
            Glide.with(this.context)
                    .load(((QueryMagicListModel.MagicType)magicType).thumbnailUrl)
                    .dontAnimate()
                    .placeholder(R.mipmap.mobai_wu)
                    .into(h.coverView);
            String imgUrlStr =((QueryMagicListModel.MagicType)magicType).imgUrl;
            File file=new File(imgUrlStr);
            boolean containsFileName = containsFileName(listFileNames(StoragePaths.magicDir), file.getName());
            if(containsFileName){
                h.downloadView.setVisibility(View.GONE);
            }else{
                h.downloadView.setVisibility(View.VISIBLE);
            }

        } else {
            // When there is no item or no thumbnail URL, Glide is given null and the placeholder
            // stays. The download icon is hidden because there is nothing to fetch.
            Glide.with(this.context)
                    .load(magicType == null ? null : ((QueryMagicListModel.MagicType)magicType).thumbnailUrl)
                    .dontAnimate()
                    .placeholder(R.mipmap.mobai_wu)
                    .into(h.coverView);
            h.downloadView.setVisibility(View.GONE);
        }

        h.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time. listener is called without a null
                // check, so setListener must come before rows can be tapped.
                listener.onItemClick(magicType, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each level of the nested model is checked, so a missing model or list yields 0 rows
        // instead of an exception.
        if( data==null || data.data==null || data.data.list==null){
            return 0;
       }else{
            return data.data.list.size();
        }
    }

    /**
     * 列出某路径下的所有文件夹和文件名
     * @param path 传递进来的路径
     */
    public List<String> listFileNames(String path) {
        List<String> nameList = new ArrayList<String>();
        File file = new File(path);
        // listFiles returns null when the path is not a directory or cannot be read. An empty list
        // is returned then, so containsFileName simply reports false.
        File[] array = file.listFiles();
        if (array == null) {
            return nameList;
        }
        for (int i = 0; i < array.length; i++) {
            nameList.add(array[i].getName());
        }
        return nameList;
    }


    /**
     * 判断得文件名是否存在
     * @param fileNameList 本地文件集合
     * @param fileName 文件名
     */
    public boolean containsFileName(List<String> fileNameList, String fileName) {

        // Linear, case-sensitive equality on names only, so a file with the same name in the
        // folder counts as present whatever its contents. A null fileName never matches.
        for (int i=0;i<fileNameList.size();i++){
            boolean equals = fileNameList.get(i).equals(fileName);
            if(equals){
                return true;
            }
        }

        return false;
    }

    private OnMagicClickListener listener;

    public interface OnMagicClickListener {
        void onItemClick(QueryMagicListModel.MagicType model, int position);
    }

    public void setListener(OnMagicClickListener listener) {
        this.listener = listener;
    }
}
