package com.bridelia.net.api;

import com.bridelia.net.model.EsQueryChallengeListModel;

import h.a.y;

import j.c.c_2;
import j.c.e_2;
import j.c.o;

/**
 * Searches challenges at challenge/esQueryChallengeList by query, page number and page size.
 */
public interface ChallengeSearchApi {

    @e_2
    @o(a = "challenge/esQueryChallengeList")
    y<EsQueryChallengeListModel> searchChallenges(@c_2(a = "query") String query, @c_2(a = "pageNum") int pageNum, @c_2(a = "pageSize") int pageSize);
}
