/*
 * Declares the Retrofit endpoint that returns the info items of one activity as a single list.
 */
package com.app.framework.datasource.network;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InfoItemRetrofitService {

  String API_VERSION = "api/v1/";
  String BASE_URL = "https://www.gardenledger.example/";

  /**
   * The id fills the path segment. A null showMore leaves the show_more query parameter out.
   */
  @GET(API_VERSION + "activities/{id}.json")
  Single<List<InfoItemResponse>> getInfoItems(@Path("id") long id,
      @Query("show_more") String showMore);
}
