package com.bridelia.net.api;

import com.bridelia.net.model.EsQueryChallengeListModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for the challenge search endpoint.
 */
public interface ChallengeSearchApi {

    /**
     * Sends a form-encoded POST with the query and paging fields; with RxJava's call adapter, the
     * request is made when the Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("challenge/esQueryChallengeList")
    Observable<EsQueryChallengeListModel> searchChallenges(@Field("query") String query, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);
}
