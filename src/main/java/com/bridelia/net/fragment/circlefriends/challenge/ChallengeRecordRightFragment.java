package com.bridelia.net.fragment.circlefriends.challenge;

import com.bridelia.net.R;
import com.bridelia.net.model.UserModel;
import com.lzy.okgo.request.PostRequest;

/**
 * des: 我的夺宝: the treasure challenges the member took part in, with their lottery status; the
 * list of ChallengeRecordLeftFragment with its own rows and filter.
 */
public class ChallengeRecordRightFragment extends ChallengeRecordLeftFragment {

    public ChallengeRecordRightFragment() {
        itemLayout = R.layout.item_challenge_record_right;
        recordType = 2;
    }

    @Override
    protected PostRequest<String> filter(PostRequest<String> request) {
        return request.params("memberId", UserModel.getUserModel().getMemberId());
    }
}
