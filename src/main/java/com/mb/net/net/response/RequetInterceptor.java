/*
 * Adds HttpConfig's shared headers to every outgoing request, logs request and response bodies,
 * and stores a refreshed Bearer token. The request is rebuilt with headers, its body copied into a
 * buffer for logging, then sent. The response body is fully buffered and read from a clone, so the
 * response returned down the chain still has its whole body. A new Authorization value from a
 * response goes back to HttpConfig, which addRequestHeader reads on the next request.
 */
package com.mb.net.net.response;

import android.text.TextUtils;

import com.mb.net.HttpConfig;
import com.mb.net.utils.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class RequetInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    //获取request
    Request.Builder requestBuilder = chain.request().newBuilder();

    // Headers must go on the builder before build(), since a built Request cannot be changed.
    addRequestHeader(requestBuilder);

    Request request = requestBuilder.build();
    //获取response
    Charset bodyCharset = Charset.forName("UTF-8");

    RequestBody requestBody = request.body();
    String requestBodyString = null;
    if (requestBody != null) {
      okio.Buffer requestBuffer = new okio.Buffer();
      requestBody.writeTo(requestBuffer);
      MediaType requestContentType = requestBody.contentType();
      if (requestContentType != null) {
        // The content type's charset is used when it names one; otherwise UTF-8.
        requestBodyString = requestBuffer.readString(requestContentType.charset(bodyCharset));
      } else {
        requestBodyString = requestBuffer.readString(bodyCharset);
      }
    }

    Response response = chain.proceed(request);

    ResponseBody responseBody = response.body();
    String responseBodyString = null;
    if (responseBody != null) {
      BufferedSource source = responseBody.source();
      // Loads the entire response body into the source's buffer; reading a clone below leaves that
      // buffer intact for whoever consumes the response.
      source.request(Long.MAX_VALUE);
      okio.Buffer buffer = source.buffer();
      MediaType responseContentType = responseBody.contentType();
      if (responseContentType != null) {
        try {
          bodyCharset = responseContentType.charset(bodyCharset);
        } catch (UnsupportedCharsetException e) {
          e.printStackTrace();
        }
      }
      responseBodyString = buffer.clone().readString(bodyCharset);
    }

    Logger.e(String.format("收到响应\n%s %s\n请求url：%s\n请求body：%s\n响应body：%s",
        response.code(), response.message(), response.request().url(), requestBodyString, responseBodyString));

    String headerJwt = response.headers().get("Authorization");
    String originJwt = HttpConfig.get().getHeaders().get("Authorization");
    // Stored only when the header is non-empty, contains "Bearer" and differs from the current
    // value; e.g. current "Bearer a" with response "Bearer b" passes "Bearer b" on, while a
    // repeated "Bearer a" changes nothing.
    if (!TextUtils.isEmpty(headerJwt) && headerJwt.contains("Bearer")
        && !TextUtils.equals(headerJwt, originJwt)) {
      // 只记录令牌已更新，不输出令牌本身
      Logger.e("RequetInterceptor.intercept: Authorization updated");
      HttpConfig.get().addHeader("Authorization", headerJwt);
    }

    // 获取 response 的 body
    String res = response.peekBody(1024 * 1024).string();

    // The timer starts after the response has arrived, so the logged time covers only the body
    // logging below.
    long t1 = System.currentTimeMillis();
    Logger.e("requestUrl=" + request.url());
    if ("POST".equals(request.method())) {
      try {
        JSONObject jsonObject = new JSONObject();
        // Form fields are logged as a JSON object of URL-encoded names and values; any other body
        // is written out again and logged as text.
        if (requestBody instanceof FormBody) {
          FormBody body = (FormBody) requestBody;
          for (int i = 0; i < body.size(); i++) {
            jsonObject.put(body.encodedName(i), body.encodedValue(i));
          }
          Logger.e("入参JSON= " + jsonObject);
        } else if (requestBody != null) {
          okio.Buffer buffer = new Buffer();
          requestBody.writeTo(buffer);
          MediaType contentType = requestBody.contentType();
          Charset charset = StandardCharsets.UTF_8;
          if (contentType != null) {
            try {
              charset = contentType.charset(StandardCharsets.UTF_8);
            } catch (UnsupportedCharsetException e) {
              e.printStackTrace();
            }
          }
          String json = buffer.clone().readString(charset);
          Logger.e("入参JSON= " + json);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    //结果
    Logger.e("出参JSON= " + res);
    long t2 = System.currentTimeMillis();
    Logger.e("----------耗时:" + (t2 - t1) + "毫秒----------");
    // The response is returned as received; the logging above only peeked at or cloned its body.
    return response;
  }


  /**
   * 在请求头后面添加项目公用参数
   */
  protected void addRequestHeader(Request.Builder requestBuild) {
    Map<String, String> headerMap = HttpConfig.get().getHeaders();

    // 只输出请求头名称，避免令牌等敏感值进入日志
    Logger.e("RequetInterceptor.addRequestHeader: " + headerMap.keySet().toString());

    if (headerMap.isEmpty()) {
      return;
    } else {
      for (String key : headerMap.keySet()) {
        String header = headerMap.get(key);
        try {
          requestBuild.addHeader(key, header);
        } catch (IllegalArgumentException e) {
          // OkHttp's addHeader rejects names or values with characters outside its allowed set, so
          // on that error both are URL-encoded and added again, e.g. a value of 中 becomes
          // %E4%B8%AD.
          String encodedKey = encodeString(key);
          String encodedHeader = encodeString(header);
          requestBuild.addHeader(encodedKey, encodedHeader);
          e.printStackTrace();
        }
      }
      return;
    }
  }

  public static String encodeString(String before) {
    String result = "";
    // Null or empty input yields an empty string; otherwise the text is form-encoded as UTF-8, so
    // spaces become +, and on an encoding error the input is returned unchanged.
    if (TextUtils.isEmpty(before)) {
      return result;
    } else {
      try {
        result = URLEncoder.encode(before, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        result = before;
      }
    }
    return result;
  }
}
