/*
 * Declares the Retrofit endpoints for the session feature. Each returns an RxJava Observable of a
 * BaseResponse wrapping that call's bean, which SessionManager runs through RequestModel. Paths
 * starting with "/" resolve from the host root of the base URL. The relative get_tag_list path
 * resolves against the base URL's own path.
 */
package com.mc.session.net;

import com.mc.session.bean.AliTokenBean;
import com.mc.session.bean.ChatTtsBean;
import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mc.session.bean.ReissueVersionBean;
import com.mc.session.bean.TagBean;
import com.mp.common.bean.FindOrderBean;
import com.mp.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SessionService {


    /**
     * There are no fields or body parameters, so this POST is sent with an empty body.
     */
    @POST("/api/v2/get_common_aq")
    Observable<BaseResponse<List<CommonQuestionBean>>> getCommonQuestion();

    @POST("api/v2/get_tag_list")
    @FormUrlEncoded
    Observable<BaseResponse<List<TagBean>>> getTagList(@Field("productNum") String productNum);

    /**
     * The caller builds the whole body, so this overload accepts any RequestBody; SessionManager
     * passes it a multipart form.
     */
    @POST("/api/v2/handle_task")
    Observable<BaseResponse<PostQuestionResultBean>> gptTask(@Body RequestBody requestBody);

    @Multipart
    @POST("/api/v2/handle_task")
    Observable<BaseResponse<PostQuestionResultBean>> gptTask(@Part("question") String question,
                                                             @Part("gptVersion") String gptVersion,
                                                             @Part("oldQuestion") String oldQuestion,
                                                             @Part("title") String title,
                                                             @Part("talkId") long talkId,
                                                             @Part("answerType") int answerType,
                                                             @Part("type") int type,
                                                             @Part MultipartBody.Part path,
                                                             @Part("token") String token
    );

    @POST("/api/v1/get_ali_token")
    Observable<BaseResponse<AliTokenBean>> get_ali_token();

    @POST("/api/v2/find_order")
    @FormUrlEncoded
    Observable<BaseResponse<FindOrderBean>> findOrder(@Field("orderNo") String orderNo);

    /**
     * The task id is sent under the name task_id, while the other fields keep camelCase names.
     */
    @POST("/api/v2/handle_write")
    @FormUrlEncoded
    Observable<BaseResponse<QuestionResultBean>> gptWrite(@Field("task_id") String taskId,
                                                    @Field("question") String question,
                                                    @Field("gptVersion") String gptVersion,
                                                    @Field("answerType") int answerType,
                                                    @Field("type") int type,
                                                    @Field("talkId") long talkId,
                                                    @Field("token") String token);

    @POST("/api/v2/tts")
    @FormUrlEncoded
    Observable<BaseResponse<ChatTtsBean>> getTts(@Field("text") String text);


    @POST("/api/v2/get_gpt_version_list")
    @FormUrlEncoded
    Observable<BaseResponse<List<ReissueVersionBean>>> gptVersionList(@Field("gptVersion") double gptVersion);


    @POST("/api/v2/get_ch_question_style")
    Observable<BaseResponse<List<GptQuestionStyleBean>>> getGptQuestionStyle();

    @POST("/api/v2/get_own_ad")
    @FormUrlEncoded
    Observable<BaseResponse<List<OwnAdBean>>> getOwnAd(@Field("type") int type);

}
