/*
 * Subclasses fill params and files in their constructors and name a path and a bean class; a
 * caller then runs execute2 to get a parsed bean or send to get raw text. Both build the request
 * at call time and enqueue it on one static OkHttpClient. Every callback is posted through a
 * main-looper Handler, so callers can update views directly.
 */
package market.huashang.com.huashanghui.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import market.huashang.com.huashanghui.R;
import market.huashang.com.huashanghui.utils.Md5Utils;
import market.huashang.com.huashanghui.utils.ParamSigner;
import market.huashang.com.huashanghui.utils.PreferenceUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求基类: 参数以表单POST到服务器(有文件时用multipart), 带上保存的token和签名,
 * 返回的JSON解析成子类的Bean, 在主线程回调
 */
public abstract class BaseRequest<T> {
    /**
     * Shared by every request, so connections and threads are pooled across the app.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final MediaType IMAGE = MediaType.parse("image/jpeg");

    protected Context context;
    /**
     * Keys are unique: adding the same key again replaces the earlier value, so calling setPage
     * twice sends only the last page. As a HashMap it gives the form fields no fixed order.
     */
    private final Map<String, String> params = new HashMap<>();
    /**
     * LinkedHashMap keeps files in the order they were added, so pic0, pic1, … go out in that
     * order.
     */
    private final Map<String, File> files = new LinkedHashMap<>();

    public BaseRequest(Context context) {
        this.context = context;
    }

    /**
     * 接口路径, 例如 "user/login"
     */
    protected abstract String getPath();

    /**
     * 返回的JSON解析成的Bean
     */
    protected abstract Class<T> getBeanClass();

    protected void addParam(String key, String value) {
        // Null becomes an empty string, so the form and multipart builders only ever receive
        // non-null values.
        params.put(key, value == null ? "" : value);
    }

    protected void addFile(String key, File file) {
        files.put(key, file);
    }

    public void setPage(int page) {
        addParam("page", String.valueOf(page));
    }

    /**
     * The tag comes back unchanged, so one callback can tell several requests apart; the id
     * argument is 0 on every path.
     */
    public void execute2(final ResponseCallback<? super T> callback, final int tag) {
        client.newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, 0, tag);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // Any failure here, such as an HTTP error status or JSON that does not fit the
                    // bean class, is caught below and sent to onError.
                    final T bean = new Gson().fromJson(readBody(response), getBeanClass());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(bean, 0, tag);
                        }
                    });
                } catch (final Exception e) {
                    // Reuses this callback's own onFailure, so errors reach the main thread the
                    // same way as network failures. Exceptions that are not IOExceptions are
                    // wrapped to fit its parameter type.
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                }
            }
        });
    }

    /**
     * 返回原始JSON字符串
     */
    public void send(final ResultCallback callback) {
        client.newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read on OkHttp's worker thread; only the finished string is
                    // passed to the main thread.
                    final String body = readBody(response);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body, 0);
                        }
                    });
                } catch (IOException e) {
                    // A non-2xx status shows up here as IOException "HTTP <code>".
                    onFailure(call, e);
                }
            }
        });
    }

    private Request buildRequest() {
        // Copies params, so adding token and sign never changes the request's own map. Each build
        // reads the saved token again, so a request reused after the token changes sends the new
        // one.
        Map<String, String> signed = new HashMap<>(params);
        signed.put("token", PreferenceUtils.getString2(context, "token"));
        // Signed after token is added, so the token is covered, and before sign is added, so the
        // signature is not part of its own input.
        signed.put("sign", Md5Utils.md5(new ParamSigner().sign(signed)));
        RequestBody body;
        // With no files the fields go URL-encoded. With at least one file, everything, text fields
        // included, goes as multipart/form-data.
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : signed.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : signed.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // The part's filename is the file's own name, and every file is sent with content
                // type image/jpeg.
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(IMAGE, file));
            }
            body = multipart.build();
        }
        // The path is appended to base_url as is; no slash is inserted between them.
        return new Request.Builder().url(context.getString(R.string.base_url) + getPath()).post(body).build();
    }

    private static String readBody(Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                // For example, a 500 reply becomes IOException("HTTP 500") and never reaches the
                // parser.
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        } finally {
            // Closing in finally frees the connection whether the body was read or an exception
            // was thrown.
            response.close();
        }
    }

    /**
     * Generic over the bean type; execute2 accepts a callback for T or any supertype of T.
     */
    public interface ResponseCallback<T> {
        void onResponse(T response, int id, int tag);

        void onError(Call call, Exception e, int id, int tag);
    }

    public interface ResultCallback {
        void onSuccess(String response, int id);

        void onFailure(Call call, Exception e, int id);
    }
}
