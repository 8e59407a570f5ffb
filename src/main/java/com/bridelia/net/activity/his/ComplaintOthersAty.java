/*
 * Lets the user report a member. On creation it reads the member's id and name from the intent,
 * wires a live character counter under the remark box and loads the report reasons into a list.
 * Tapping a reason stores it in selectedReason, which the submit button requires before submit()
 * sends the user's own id, name and mobile along with the member, the reason and the trimmed
 * remark. The screen closes only on a successful answer. A refused answer shows the server's
 * message and a network failure shows a fixed toast, and both leave the screen open for another
 * try.
 */
package com.bridelia.net.activity.his;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.ReportReasonAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.model.GetReportReasonListModel;
import com.bridelia.net.model.SubmitComplainModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ToastUtils;

/**
 * 举报他人: reports a member. Extras "reportedMemberId" and "objectName" (the member's name). The
 * reasons come from getReportReasonList; submit sends submitComplain with the chosen reason and the
 * typed remark, and closes the screen once the report is taken.
 */
public class ComplaintOthersAty extends BaseActivity {
    /** The complained-of object is a member: the kind after post (1), music (2) and topic (3). */
    private static final String COMPLAIN_MEMBER = "4";
    /**
     * This value is the limit shown in the counter text: the counter starts as "0/200" and reads
     * "37/200" after 37 typed characters.
     */
    private static final int MAX_REMARK = 200;

    @BindView(R.id.recyclerview_reason)
    RecyclerView recyclerviewReason;
    @BindView(R.id.recyclerview_img)
    RecyclerView recyclerviewImg;
    @BindView(R.id.et_complanit_reason)
    EditText etComplanitReason;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.tv_submit_area)
    TextView tvSubmitArea;
    @BindView(R.id.rl_all)
    LinearLayout rlAll;

    private ReportReasonAdapter adapter;
    /**
     * This is null until a reason row is tapped, and while it is null the submit button only shows
     * a toast, so a failed reason load also keeps the user from submitting.
     */
    private GetReportReasonListModel.DataBean selectedReason;
    private String reportedMemberId;
    private String objectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_others);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing extra gives null, and that null is what goes to submitComplain as the member's
        // id or name.
        reportedMemberId = getIntent().getStringExtra("reportedMemberId");
        objectName = getIntent().getStringExtra("objectName");
        tvSubmitArea.setText("提交");
        tvTextNum.setText("0/" + MAX_REMARK);
        etComplanitReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, deletions and pastes included, so the count follows
                // the current text length with spaces counted, unlike the trimmed remark sent on
                // submit.
                tvTextNum.setText(s.length() + "/" + MAX_REMARK);
            }
        });
        recyclerviewReason.setLayoutManager(new LinearLayoutManager(this));
        // The request runs on the IO scheduler and its result arrives on the main thread, which
        // the adapter and toast code below needs because it touches views.
        ApiClient.getInstance().create(ApiService.class).getReportReasonList(1, 50)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<GetReportReasonListModel>() {
                    @Override
                    public void handleResult(GetReportReasonListModel model) {
                        // An unsuccessful answer leaves the list without an adapter, so no reason
                        // can be chosen and submitting stays blocked.
                        if (!model.success) {
                            ToastUtils.showToast(model.message);
                            return;
                        }
                        adapter = new ReportReasonAdapter(model);
                        // The adapter reports the tapped position and its reason; the position is
                        // marked and the list redrawn before the reason is kept for submit.
                        adapter.setOnReasonSelectedListener((pos, reason) -> {
                            adapter.setSelectedPosition(pos);
                            adapter.refresh();
                            selectedReason = reason;
                        });
                        recyclerviewReason.setAdapter(adapter);
                    }

                    @Override
                    public void a(Throwable e) {
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }

    @OnClick({R.id.tv_submit_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_area:
                // Without this guard, submit() would read id and reasonText from a null
                // selectedReason.
                if (selectedReason == null) {
                    ToastUtils.showToast("请选择举报类型～！");
                    return;
                }
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // The reporter's id, real name and mobile come from the stored user model.
        UserModel user = UserModel.getUserModel();
        // The member kind and the member id each appear twice in the argument list. The remark is
        // trimmed, so a remark made only of spaces is sent as an empty string.
        ApiClient.getInstance().create(ApiService.class).submitComplain(user.getMemberId(), user.getRealname(), user.getMobile(),
                COMPLAIN_MEMBER, reportedMemberId, objectName, COMPLAIN_MEMBER, reportedMemberId,
                selectedReason.id, selectedReason.reasonText, etComplanitReason.getText().toString().trim(), "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<SubmitComplainModel>() {
                    @Override
                    public void handleResult(SubmitComplainModel model) {
                        // finish() is called only here, so a refused report keeps the typed remark
                        // and the chosen reason for a retry.
                        if (model.success) {
                            ToastUtils.showToast("举报成功～！");
                            finish();
                        } else {
                            ToastUtils.showToast(model.message);
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }
}
