/*
 * Wraps the SessionService endpoints for the session screens. The constructor builds the service
 * from RequestModel's Retrofit instance, and each method passes the call's Observable, the
 * LifecycleOwner and the callback to RequestModel.request. gptTask and gptWrite also read the
 * user's token from UserBiz and send it with the request, and they replace a gptVersion of 0 with
 * the GPT35 type. gptTask sends a multipart form that can carry a file, while the other calls use
 * form fields or no body.
 */
package com.mc.session.net;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mb.net.net.di.RequestModel;
import com.mb.net.net.response.ICallback;
import com.mc.session.bean.AliTokenBean;
import com.mc.session.bean.ChatTtsBean;
import com.mc.session.bean.ChatType;
import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mc.session.bean.ReissueVersionBean;
import com.mc.session.bean.TagBean;
import com.mp.common.bean.FindOrderBean;
import com.mp.common.biz.UserBiz;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SessionManager {

    private final SessionService api;

    public SessionManager() {
        api = RequestModel.get().getRetrofit().create(SessionService.class);
    }


    public void gptTask(String question, double gptVersion, String oldQuestion, String title, long talkId, int answerType, int type, File path, LifecycleOwner owner, ICallback<PostQuestionResultBean> callback) {
        String token = UserBiz.get().getToken();
        // A version of exactly 0 is replaced by the GPT35 type before it is logged and sent.
        if (gptVersion == 0) {
            gptVersion = ChatType.version.GPT35.getType();
        }
        LogUtils.e("SessionManager.gptTask: " + gptVersion);
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("question", question)
                .addFormDataPart("gptVersion", String.valueOf(gptVersion))
                .addFormDataPart("talkId", String.valueOf(talkId))
                .addFormDataPart("answerType", String.valueOf(answerType))
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("token", token);

        // The optional parts are added only when non-empty, so a null or empty oldQuestion or
        // title is left out of the form rather than sent blank.
        if (!TextUtils.isEmpty(oldQuestion)) {
            requestBody.addFormDataPart("oldQuestion", oldQuestion);
        }
        if (!TextUtils.isEmpty(title)) {
            requestBody.addFormDataPart("title", title);
        }
        // The upload name is made to end in the file's extension, with png as the fallback. A file
        // named shot with no extension is sent as shot.png, photo.jpg stays photo.jpg, and an
        // empty name becomes the current millis plus the extension.
        if (path != null) {
            String extension = FileUtils.getFileExtension(path);
            if (TextUtils.isEmpty(extension)) {
                extension = "png";
            }
            String name = path.getName();
            if (TextUtils.isEmpty(name)) {
                name = System.currentTimeMillis() + "." +extension;
            } else if (!name.endsWith("." + extension)) {
                name = name + "." + extension;
            }
            // The file is sent as application/octet-stream whatever its extension.
            requestBody.addFormDataPart("file", name, RequestBody.Companion.create(path, MediaType.get("application/octet-stream")));
        }

        // The built body goes to the @Body overload of gptTask, with its parts in the order they
        // were added.
        RequestModel.request(api.gptTask(requestBody.build()), owner, callback);
    }

    public void gptWrite(String taskId, String question, double gptVersion, int answerType, int type, long talkId, LifecycleOwner owner, ICallback<QuestionResultBean> callback) {
        String token = UserBiz.get().getToken();
        if (gptVersion == 0) {
            gptVersion = ChatType.version.GPT35.getType();
        }

        // As in gptTask, gptVersion is sent as the text of a double, so 4 becomes "4.0".
        RequestModel.request(api.gptWrite(taskId, question, String.valueOf(gptVersion), answerType, type, talkId, token), owner, callback);
    }

    public void getCommonQuestion(LifecycleOwner owner, ICallback<List<CommonQuestionBean>> callback) {
        RequestModel.request(api.getCommonQuestion(), owner, callback);
    }


    public void getTagList(LifecycleOwner owner, ICallback<List<TagBean>> callback) {
        // The product number is fixed, so every call asks for the same tag list.
        RequestModel.request(api.getTagList("0031"), owner, callback);
    }

    public void getAliToken(LifecycleOwner owner, ICallback<AliTokenBean> callback) {
        RequestModel.request(api.get_ali_token(), owner, callback);
    }

    public void findOrder(String orderNo, LifecycleOwner owner, ICallback<FindOrderBean> callback) {
        RequestModel.request(api.findOrder(orderNo), owner, callback);
    }

    public void gptVersionList(double nowVersion, LifecycleOwner owner, ICallback<List<ReissueVersionBean>> callback) {
        RequestModel.request(api.gptVersionList(nowVersion), owner, callback);
    }

    public void getGptQuestionStyle(LifecycleOwner owner, ICallback<List<GptQuestionStyleBean>> callback) {
        RequestModel.request(api.getGptQuestionStyle(), owner, callback);
    }

    public void getTts(String text, int option, float rate, float pitch, LifecycleOwner owner, ICallback<ChatTtsBean> callback) {
        RequestModel.request(api.getTts(text), owner, callback);
    }

    public void getOwnAd(LifecycleOwner owner, ICallback<List<OwnAdBean>> callback) {
        RequestModel.request(api.getOwnAd(1), owner, callback);
    }
}
