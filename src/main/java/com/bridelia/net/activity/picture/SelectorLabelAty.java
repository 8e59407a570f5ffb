/*
 * Lets the user pick one label under each music style and hands the picks back to the calling
 * activity. setupRecycler reads an AddMusicModel from the launching intent and gives its style
 * list to MusicTypeAdapter, which reports selections through onLabelChecked. On save,
 * onViewClicked checks that each style has a checked entry, then joins style names, style ids,
 * label names and label ids into four comma-separated strings and returns them as RESULT_OK data.
 */
package com.bridelia.net.activity.picture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.MusicTypeAdapter;
import com.bridelia.net.model.AddMusicModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectorLabelAty extends BaseActivity implements MusicTypeAdapter.OnLabelCheckedListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Copy of the model's style list; position i here is the same style i used as a key in the
     * checked map and as an index into selectedLabelIndexes.
     */
    private ArrayList<AddMusicModel.DataBean.MusicTypeListBean> musicTypes;

    /**
     * 每个风格下被选中的标签位置
     */
    private List<Integer> selectedLabelIndexes = new ArrayList<>();
    /**
     * 每个 标签 的选中标志位<位置 index,是否被选中标志位 checked>
     */
    private Map<Integer, Boolean> labelCheckedMap = new HashMap<>();

    private AddMusicModel musicModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectorlabel);

        ButterKnife.bind(this);

        setupTitle();

        setupRecycler();


    }


    private void setupRecycler() {

        // The launching intent must carry an AddMusicModel under "MUSIC_MODEL"; it is dereferenced
        // on the next lines without a null check.
        musicModel = (AddMusicModel) getIntent().getSerializableExtra("MUSIC_MODEL");
        musicTypes = new ArrayList<>();
        musicTypes.addAll(musicModel.data.musicTypeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        MusicTypeAdapter musicTypeAdapter = new MusicTypeAdapter(R.layout.item_selector_recycler, musicTypes);

        recyclerView.setAdapter(musicTypeAdapter);

        musicTypeAdapter.setListener(this);

    }

    private void setupTitle() {
        tvTitleText.setText("风格选择");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Result accumulators that start null, which TextUtils.isEmpty treats as empty, so the first
     * value is written without a leading comma.
     */
    String musicType, musicTypeId, musicLabel, musicLabelId;

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // 点击保存

                if (labelCheckedMap.size() == 0) {
                    ToastUtils.showToast("请添加风格");
                    return;
                }
                // Keys are checked as positions 0 to size-1, so each leading style index needs a
                // TRUE entry; for example, map {0:true, 2:true} has size 2, key 1 is missing, and
                // the toast names style 1.
                for (int i1 = 0; i1 < labelCheckedMap.size(); i1++) {
                    if (!Boolean.TRUE.equals(labelCheckedMap.get(i1))) {
                        ToastUtils.showToast("请选择音乐" + musicTypes.get(i1).musicType);
                        return;
                    }
                }
                // Each checked label adds one entry. Style name and id come from index i, while
                // label name and id come from selectedLabelIndexes.get(i), not from j; for styles
                // with ids 3 and 7 whose chosen labels have ids 11 and 12, musicTypeId becomes
                // "3,7" and musicLabelId "11,12".
                for (int i = 0; i < musicTypes.size(); i++) {

                    for (int j = 0; j < musicTypes.get(i).musicLabelList.size(); j++) {
                        if (musicTypes.get(i).musicLabelList.get(j).isCheck) {

                            if (TextUtils.isEmpty(musicType)) {
                                musicType = musicTypes.get(i).musicType;
                            } else {
                                musicType = musicType + "," + musicTypes.get(i).musicType;
                            }


                            if (TextUtils.isEmpty(musicTypeId)) {
                                musicTypeId = String.valueOf(musicTypes.get(i).id);
                            } else {
                                musicTypeId = musicTypeId + "," + musicTypes.get(i).id;
                            }


                            if (TextUtils.isEmpty(musicLabel)) {
                                musicLabel = musicTypes.get(i).musicLabelList.get(selectedLabelIndexes.get(i)).labelName;
                            } else {
                                musicLabel = musicLabel + "," + musicTypes.get(i).musicLabelList.get(selectedLabelIndexes.get(i)).labelName;
                            }

                            if (TextUtils.isEmpty(musicLabelId)) {
                                musicLabelId = String.valueOf(musicTypes.get(i).musicLabelList.get(selectedLabelIndexes.get(i)).id);
                            } else {
                                musicLabelId = musicLabelId + "," + musicTypes.get(i).musicLabelList.get(selectedLabelIndexes.get(i)).id;
                            }

                        }

                    }

                }

                HttpLogger.logWarn("musicType ===>" + musicType + "/n" +
                        "musicTypeId ===>" + musicTypeId + "/n" +
                        "musicLabel ===>" + musicLabel + "/n" +
                        "musicLabelId ===>" + musicLabelId);
                // The caller reads these four keys; only this path sets RESULT_OK, since back just
                // finishes.
                Intent intent = new Intent();
                intent.putExtra("musicType", musicType);
                intent.putExtra("musicTypeId", musicTypeId);
                intent.putExtra("musicLabel", musicLabel);
                intent.putExtra("musicLabelId", musicLabelId);
                setResult(Activity.RESULT_OK, intent);
                finish();


                break;
        }
    }

    @Override
    public void onLabelChecked(List<Integer> selectedLabelIndexes, Map<Integer, Boolean> labelCheckedMap) {
        // The adapter's collections are kept by reference, so any later change the adapter makes
        // to those same objects is seen at save time.
        this.selectedLabelIndexes = selectedLabelIndexes;
        this.labelCheckedMap = labelCheckedMap;
    }

}
