/*
 * Declares a Retrofit service for a task-and-reward backend and builds the one shared client for
 * it, with the OkHttp and Gson pieces nested inside. Every call passes through
 * AuthHeaderInterceptor, which adds fixed headers, and JsonRequestBodyConverter writes its body as
 * JSON. JsonResponseBodyConverter reads each reply, which it expects to be an envelope of code,
 * msg and data, and passes only data to the Gson adapter. A non-zero code or a reply that does not
 * parse gives a null body, so callers must check for null.
 */
package api;

import net.ApiClientBuilder;

import retrofit2.http.Body;
import retrofit2.http.POST;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.AddGold;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.api.models.BindUserWechatReq;
import com.jalrabex.task.api.models.Config;
import com.jalrabex.task.api.models.Initiate;
import com.jalrabex.task.api.models.QueryConfigReq;
import com.jalrabex.task.api.models.QueryConfigRes;
import com.jalrabex.task.api.models.QueryNewAwardByUser;
import com.jalrabex.task.api.models.QueryUserTaskListReq;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.stream.JsonWriter;

public interface TaskApi {

    /**
     * Built once, when the interface is initialized. Every later call uses the host that
     * Manager.getHost() returned at that moment.
     */
    TaskApi api=new ApiClientBuilder(Manager.getHost()).addInterceptor(new AuthHeaderInterceptor()).addConverterFactory(new JsonConverterFactory())
            .create(TaskApi.class);

    /**
     * Endpoints typed Call<Object> get whatever Gson's Object adapter makes of data, such as maps
     * and lists, because no model class is given.
     */
    @POST("app/user/bindUserWeixin")
    Call<Object> bindUserWechat(@Body BindUserWechatReq obj);

    @POST("earn/task/queryUserTaskList")
    Call<Object> queryUserTaskList(@Body QueryUserTaskListReq obj);

    @POST("earn/task/queryNewAwardByUser")
    Call<Config> queryNewAwardByUser(@Body QueryNewAwardByUser obj);

    @POST("app/config/queryConfig")
    Call<QueryConfigRes> queryConfig(@Body QueryConfigReq obj);
    @POST("earn/withdraw/initiate")
    Call<Object> initiateWithdraw(@Body Initiate obj);
    /**
     * GoldRewardTask and InterstitialRewardListener call this with a blocking execute(). A null
     * body means the server code was non-zero or the reply could not be read.
     */
    @POST("earn/task/addGold")
    Call<AddGoldResult> addGold(@Body AddGold obj);

    class AuthHeaderInterceptor implements Interceptor {

        /**
         * Copies each request and adds headers before passing it on. The package header is left
         * out while Manager has no context, but the other four headers are sent on every request
         * with the fixed values below.
         */
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {

            Request original = chain.request();
            Context context = Manager.getInstance().getContext();
            // 构建新的请求，添加请求头
            Request.Builder requestBuilder = original.newBuilder();
            if (context!=null) {
                requestBuilder.addHeader("package", context.getPackageName());
            }
            requestBuilder.addHeader("platform", "android");
            requestBuilder.addHeader("country", "TW");
            requestBuilder.addHeader("selLang", "zh-TW");
            requestBuilder.addHeader("did", "YOUR_DEVICE_ID");

            Request request = requestBuilder.build();

            // 执行请求
            return chain.proceed(request);
        }
    }

    /**
     * Looks up a Gson adapter for the declared parameter or return type and wraps it, so any type
     * Gson can map works without per-endpoint code. All converters made here share one Gson
     * instance.
     */
    class JsonConverterFactory extends Converter.Factory {
        public Gson gson=new Gson();
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new JsonRequestBodyConverter<>(gson, adapter);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new JsonResponseBodyConverter<>(adapter);
        }
    }

    final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;
        public final MediaType MEDIA_TYPE;
        public final Charset UTF8;
        public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
            MEDIA_TYPE=MediaType.parse("application/json; charset=UTF-8");
            UTF8= Charset.forName("UTF-8");

        }

        /**
         * Streams the value through the adapter into an in-memory okio Buffer through a UTF-8
         * writer. Closing the JsonWriter also closes and flushes the OutputStreamWriter, which
         * holds bytes back until flushed; without the close, readByteString would see an
         * incomplete body.
         */
        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer=new Buffer();
            OutputStreamWriter writer=new OutputStreamWriter(buffer.outputStream(),UTF8);
            JsonWriter jsonWriter=gson.newJsonWriter(writer);
            adapter.write(jsonWriter,value);
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE,buffer.readByteString());
        }
    }

    final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public final TypeAdapter<T> adapter;
        public JsonResponseBodyConverter( TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        /**
         * Toast has to be shown on the main thread, which is why convert posts this through
         * runMain instead of calling it directly.
         */
        public static void showToast(String msg){
            Toast.makeText(Manager.getInstance().getContext(),msg,Toast.LENGTH_SHORT).show();
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // string() reads the whole body into memory, and a body can be consumed only once, so
            // everything below works on this string.
            String json=value.string();
            try {
                JSONObject object=new JSONObject(json);
                // code 非 0 时提示 msg 并返回 null，否则解析 data 字段
                int code=object.optInt("code",-1);
                if (code!=0){
                    String msg=object.optString("msg","");
                    if (!TextUtils.isEmpty(msg)){
                        // The toast is skipped when Manager has no context. It is posted to the
                        // main thread because convert runs on whatever thread executes the call,
                        // such as the io thread in GoldRewardTask.
                        if (Manager.getInstance().getContext()!=null){
                            Manager.getInstance().runMain(()->showToast(msg));
                        }
                    }
                    return null;
                }
                // getString turns an explicit JSON null into the text "null", so null data is
                // handled like absent data. Otherwise the data value's JSON text replaces json for
                // the final parse.
                if (object.has("data")&&!object.getString("data").equals("null")){
                    json=String.valueOf(object.get("data"));
                }else {
                    // With no data, an empty object is parsed first. Adapters for list types
                    // reject it, so an empty array is tried next, which gives an empty result
                    // instead of null.
                    try {
                        return adapter.fromJson("{}");
                    }catch (Exception e){
                        return adapter.fromJson("[]");
                    }
                }

            } catch (JSONException e) {
                // A body that is not a JSON object is logged, and the call's body becomes null.
                e.printStackTrace();
                return null;
            }
            return adapter.fromJson(json);
        }
    }
}
