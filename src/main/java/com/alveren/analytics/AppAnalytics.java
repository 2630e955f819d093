/*
 * Singleton that sends analytics events to a log service using temporary STS credentials, and
 * saves a request to a local database when its upload fails. init loads the event definitions from
 * the bundled event.json asset, resolves a device id and registers both with AnalyticsConfig; it
 * must run before recordEvent, since request building reads the stored context and device id. Each
 * recordEvent first obtains a token, which is cached in SharedPreferences and reused until three
 * minutes before it expires. It then builds a request from shared body fields, caller fields and
 * the event's extra fields, and uploads it off the main thread. On a failed upload the cached
 * token is cleared, the request is stored through an AsyncTask, and for five fixed event ids an
 * exception report is posted.
 */
package com.alveren.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alveren.aliyun.sdk.log.entity.SLSToken;
import com.alveren.analytics.sdk.common.CommonRequest;
import com.alveren.analytics.sdk.common.EventDto;
import com.alveren.analytics.sdk.kit.AnalyticsKit;
import com.alveren.analytics.sdk.request.AnalyticsRequest;
import com.alveren.analytics.utils.AnalyticsUtil;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.interceptor.HeaderInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.openudid.OpenUDID_manager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppAnalytics {

  public static final String TAG = "AppAnalytics";

  public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

  public static final Charset UTF8 = Charset.forName("UTF-8");

  /**
   * Name of the SharedPreferences file that holds the cached STS response body and the client IP
   * header value; the two keys below index it.
   */
  public  static final String CONFIG_ALIYUN = "CONFIG_ALIYUN";
  public  static final String ALIYUN_STS_MESSAGE_KEY = "ALIYUN_STS_MESSAGE_KEY";
  public static final String ALIYUN_STS_DUANG_IP = "duang-client-ip" ;


  /**
   * Fixed event ids for which sendException posts a report; any other id is not reported.
   */
  public static final String  analytics_v1_register = "1aa6d216-f7a9-477c-b393-b8eea41ad22e";
  public static final String  analytics_v1_firstact = "7fa1cc84-2670-48fc-b126-cbe904ba09ea";
  public static final String  analytics_v1_activeuser = "f63ab1a3-f727-4d5b-8357-ad4eccdfa060";
  public static final String  analytics_v1_statonline = "1c433229-b125-4dde-b924-ad3d2b685049";
  public static final String  analytics_v1_prostartup = "b55949b6-5520-428a-9c5b-af0af1efdc62";

  /**
   * Token endpoint, built from RxService.BASE_API_URL when the class loads; resetServerURL
   * rebuilds it so later fetches use a changed base URL.
   */
  public static String serverURL = RxService.BASE_API_URL+"/ws/fit/common/getstsmessage?flag=event&product=fit&tokenid=tokenid_undefined";

  /**
   * Device id from OpenUDID, or the persisted UUID from getSid when OpenUDID yields null; appended
   * to the user agent and set as uid in the common request.
   */
  private String deviceID;

  public static void resetServerURL() {
    serverURL = RxService.BASE_API_URL+"/ws/fit/common/getstsmessage?flag=event&product=fit&tokenid=tokenid_undefined";
  }

  public  String eventURL = "http://file.vendor.example/info/duang/analytics/event.json";

  public  String exceptionURL = "https://fireye.vendor.example/ws/fireye/v2/event/checkexception";

  /**
   * Latest token from getSLSToken; set on the main thread in sendRequest, then read by getRequest
   * for the client IP and by putRequest on an io thread.
   */
  private SLSToken slsToken;
  /**
   * Event definitions keyed by id, filled from event.json by initEventMap.
   */
  private Map<String, EventDto> eventMap = new HashMap<>();

  private Context context;

  /**
   * Fields shared by every request: getRequest rewrites sendTime, ip, netEnv and operator on each
   * call, and getBodyMap hands out this live map so other code can add entries such as userId,
   * which sendException also reads.
   */
  private Map<String, String> bodyMap = new HashMap<>();

  public static final int DEFAULT_APP_CODE = 1;
  public static final String DEFAULT_APP_VERSION = "1.0";

  private boolean enableLogging_;

  /**
   * Holder idiom: the instance is created when sharedInstance first touches this class, and JVM
   * class initialization makes that happen once.
   */
  private static class SingletonHolder {
    static final AppAnalytics instance = new AppAnalytics();
  }

  public static AppAnalytics sharedInstance() {
    return AppAnalytics.SingletonHolder.instance;
  }

  /**
   * Only logs, when logging is on, the created activity and the class name of the package's launch
   * activity.
   */
  public static void onCreate(final Activity activity) {

    final AppAnalytics app = AppAnalytics.sharedInstance();
    final Intent intent = activity.getPackageManager()
        .getLaunchIntentForPackage(activity.getPackageName());

    if (app.isLoggingEnabled()) {
       Log.d(TAG, "Activity created: " + activity.getClass().getName() +
          " ( main is " + intent.getComponent().getClassName() + ")");
    }
  }

  /**
   * Must run before recordEvent, because getRequest and getUserAgent use the stored context and
   * deviceID. An empty OpenUDID value throws, while a null one falls back to getSid.
   */
  public synchronized AppAnalytics init(final Context context) {
    if (context == null) {
      throw new IllegalArgumentException("valid context is required");
    }
    this.context = context;
    // 获取deviceID
    OpenUDID_manager.sync(context);
    OpenUDID_manager.isInitialized();
    deviceID = OpenUDIDAdapter.getOpenUDID();
    if (deviceID != null && deviceID.length() == 0) {
      throw new IllegalArgumentException("valid deviceID is required");
    }

    if(deviceID == null){
      deviceID = getSid();
    }

    initAliyunConfig(context) ;
    return this;
  }

  public synchronized AppAnalytics setLoggingEnabled(final boolean enableLogging) {
    enableLogging_ = enableLogging;
    return this;
  }

  public synchronized boolean isLoggingEnabled() {
    return enableLogging_;
  }

  public AppAnalytics() {
  }

  public void batchSendRequest() {
  }

  public void recordEvent(String eventId){
  }

  /**
   * 记录埋点
   * @param eventId eventId
   * @param requestMap requestMap
   */
  public void recordEvent(String eventId, HashMap<String, String> requestMap) {
    // If the upload fails, the request is stored under StoreType.event.
    sendRequest(eventId, requestMap,StoreType.event);
  }

  public void recordPhone(String phone) {
  }

  public void recordPhone(String phone, HashMap<String, String> requestMap) {
  }



  /**
   * 事件统计发送
   * @param eventId
   * @param requestMap
   */
  private void sendRequest(final String eventId, final HashMap<String,
      String> requestMap,final StoreType storeType) {
    // The token fetch and the upload both subscribe on io threads; their callbacks run on the main
    // thread, which is where the failure tasks are started.
    getSLSToken()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<SLSToken>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            Log.i(TAG,"初始化SLSToken失败:eventId:"+eventId);
          }

          @Override
          public void onNext(SLSToken slstoken) {
            Log.i(TAG,"初始化SLSToken成功"+slstoken.getClientIp());
            // Stored before getRequest, which reads its client IP, and before putRequest, which
            // uploads with it.
            setSlsToken(slstoken);
            // getRequest does not use its store type argument; the storeType parameter still
            // decides the store name in putRequest and how a failure is saved.
            final AnalyticsRequest request = getRequest(eventId, requestMap, StoreType.event);
            putRequest(request,storeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                  @Override
                  public void onCompleted() {

                  }

                  @Override
                  public void onError(Throwable e) {
                    // Clearing the cached STS body makes getSLSTokenFromLocal emit null next time,
                    // so the next send fetches a fresh token from the server.
                    SPUtils spUtils = SPUtils.getInstance(CONFIG_ALIYUN);
                    //发送失败情况下 和 返回状态不是200 的情况 把本地STS 置空
                    spUtils.put(ALIYUN_STS_MESSAGE_KEY,"");
                    Log.i(TAG,"事件统计发送失败putRequest ："+request.getEventId()+"===>"+e);
                    // Keeps the request in the database; sendException then reports it only if the
                    // event id is one of the fixed ids.
                    storeRequest(request, storeType);
                    sendException(request.getEventId(),e.getMessage());
                  }

                  @Override
                  public void onNext(String s) {

                    // Success is only the exact string "200" returned by execute; any other result
                    // gets the same clearing, storing and reporting as an error.
                    if(!"200".equals(s)){
                      SPUtils spUtils = SPUtils.getInstance(CONFIG_ALIYUN);
                      // STS 内容含密钥, 只记录是否存在
                      Log.i(TAG,"本地保存的STS ："+"===>"+(StringUtils.isEmpty(spUtils.getString(ALIYUN_STS_MESSAGE_KEY,"")) ? "" : "***"));
                      spUtils.put(ALIYUN_STS_MESSAGE_KEY,"");
                      sendException(request.getEventId(),s);
                      storeRequest(request, storeType);
                      Log.i(TAG,"事件统计发送失败putRequest ："+request.getEventId()+"===>"+s);
                    }else {
                      Log.i(TAG,"事件统计发送成功putRequest ："+request.getEventId()+"===>"+s);
                    }
                  }
                });
          }
        });
  }


  /**
   * Same flow as the event-id overload but for a request that is already built, so none of its
   * fields are refreshed before the upload.
   */
  private void sendRequest(final AnalyticsRequest request, final StoreType storeType) {
    getSLSToken()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<SLSToken>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            Log.i(TAG,"初始化SLSToken失败:");
          }

          @Override
          public void onNext(SLSToken slstoken) {
            Log.i(TAG,"初始化SLSToken成功"+slstoken.getClientIp());
            setSlsToken(slstoken);

            putRequest(request,storeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                  @Override
                  public void onCompleted() {

                  }

                  @Override
                  public void onError(Throwable e) {
                    SPUtils spUtils = SPUtils.getInstance(CONFIG_ALIYUN);
                    //发送失败情况下 和 返回状态不是200 的情况 把本地STS 置空
                    spUtils.put(ALIYUN_STS_MESSAGE_KEY,"");
                    Log.i(TAG,"事件统计发送失败putRequest ："+request.getEventId()+"===>"+e);
                    storeRequest(request, storeType);
                    sendException(request.getEventId(),e.getMessage());
                  }

                  @Override
                  public void onNext(String s) {

                    if(!"200".equals(s)){
                      SPUtils spUtils = SPUtils.getInstance(CONFIG_ALIYUN);
                      // STS 内容含密钥, 只记录是否存在
                      Log.i(TAG,"本地保存的STS ："+"===>"+(StringUtils.isEmpty(spUtils.getString(ALIYUN_STS_MESSAGE_KEY,"")) ? "" : "***"));
                      spUtils.put(ALIYUN_STS_MESSAGE_KEY,"");
                      sendException(request.getEventId(),s);
                      storeRequest(request, storeType);
                      Log.i(TAG,"事件统计发送失败putRequest ："+request.getEventId()+"===>"+s);
                    }else {
                      Log.i(TAG,"事件统计发送成功putRequest ："+request.getEventId()+"===>"+s);
                    }
                  }
                });
          }
        });
  }

  /**
   * Deferred: nothing is sent until subscription. The store name is written into the shared token
   * object first, so the token keeps that store until the next put or fetch replaces it. An
   * exception from execute goes to onError, and the result string goes to onNext.
   */
  private Observable<String>  putRequest(final AnalyticsRequest request, final StoreType storeType){
    Log.i(TAG,"事件统计开始发送putRequest ："+request.getEventId());
    Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
          @Override
          public void call(Subscriber<? super String> subscriber) {
            slsToken.setStore(storeType.name());

            try {
              String putSls = AnalyticsKit.duang().token(slsToken).params(request)
                  .execute();

              subscriber.onNext(putSls);
            } catch (Exception e) {
              e.printStackTrace();
              subscriber.onError(e);
            }
          }
        });
    return observable;
  }

  /**
   * Refreshes the shared body fields, then merges into a new map in the order bodyMap, requestMap,
   * event extra fields, so later sources overwrite equal keys; for example a caller "type" entry
   * is replaced by the event's dto "type" value when the event defines one.
   */
  private  AnalyticsRequest getRequest(String eventId,HashMap<String,String> requestMap,StoreType storeType){
    Map<String,String> headerMap  = new HashMap<>();
    headerMap.put("user-agent",getUserAgent(context) );
    headerMap.put("content-type","json");


    bodyMap.put("sendTime",TimeUtils.getNowString(new SimpleDateFormat(yyyyMMddHHmmss)));

    // Needs slsToken already set; an empty client IP is sent as "-".
    String ip = slsToken.getClientIp();
    if(StringUtils.isEmpty(ip)){
      ip = "-";
    }
    bodyMap.put("ip",ip);
    // Strips the enum prefix, so NETWORK_WIFI is sent as WIFI.
    bodyMap.put("netEnv", NetworkUtils.getNetworkType().toString().replace("NETWORK_",""));
    bodyMap.put("operator",NetworkUtils.getNetworkOperatorName() );
    HashMap hashMap = new HashMap();
    hashMap.putAll(bodyMap);
    if(requestMap!= null){
      hashMap.putAll(requestMap);
    }

    Log.i(TAG,"事件统计requestMap："+ hashMap);

    EventDto eventDto = AnalyticsUtil.getEventDto(eventId);
    Map<String, Object> eventDtoExtMap = eventDto.getExtMap();
    if(eventDtoExtMap != null){
        hashMap.putAll(eventDtoExtMap);
    }

    return new AnalyticsRequest(eventId,ip,headerMap,hashMap) ;
  }

  /**
   * Reads the whole asset and parses it as a JSON array. The map is cleared only after that parse
   * succeeds, so an unreadable file or unparsable text leaves earlier entries in place. Missing
   * string fields become empty strings, missing dto fields become null values, and a repeated id
   * keeps the last entry.
   */
  private void initEventMap(Context context) {
    //读取本地数据
    String eventStr  = "";

    try {
      InputStream inputStream = context.getResources().getAssets().open("event.json");
      eventStr = readInStream(inputStream);
      JSONArray eventArr = new JSONArray(eventStr);

      eventMap.clear();

      for(int i = 0; i < eventArr.length();i++){
        EventDto eventDto = new EventDto();
        JSONObject obj = eventArr.getJSONObject(i);
        eventDto.setId(obj.optString("id"));
        eventDto.setUri(obj.optString("uri"));
        eventDto.setDesc(obj.optString("desc"));
        eventDto.setEventName(obj.optString("eventName"));

        if(obj.has("dto")){
          JSONObject dtoObj = obj.getJSONObject("dto");
          eventDto.getExtMap().put("name",dtoObj.opt("name"));
          eventDto.getExtMap().put("eventType",dtoObj.opt("eventType"));
          eventDto.getExtMap().put("type",dtoObj.opt("type"));
          eventDto.getExtMap().put("code",dtoObj.opt("code"));
          eventDto.getExtMap().put("subType",dtoObj.opt("subType"));
          eventDto.getExtMap().put("id",dtoObj.opt("id"));
        }
        eventMap.put(eventDto.getId(),eventDto);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Loads the event map, then hands it to AnalyticsConfig together with a common request whose uid
   * is deviceID, so deviceID must already be set.
   */
  private void initAliyunConfig(Context context) {

    initEventMap(context);

    CommonRequest commonRequest = DeviceInfo.getCommonRequest(context);
    commonRequest.setUid(deviceID);

    AnalyticsConfig.getInstance()
        .setCommonRequest(commonRequest)
        .setEventMap(eventMap);
  }

  /**
   * 第一次取本地缓存的 SLSToken
   * 如果本地没有就从服务器获取SLSToken
   */
  public Observable<SLSToken> getSLSToken(){
    // concat subscribes to the server source only after the local one completes. The filter drops
    // a local null, and take(1) stops at the first token, so a valid cached token never causes a
    // network call; a server failure reaches the subscriber as an error.
    return Observable.concat(getSLSTokenFromLocal(),getSLSTokenFromServer())
        .filter(new Func1<SLSToken, Boolean>() {
          @Override
          public Boolean call(SLSToken slsToken) {
            return slsToken != null;
          }
        })
        .take(1);
  }

  /**
   * Emits the parsed cached token, or null when nothing is cached, the JSON is invalid, or the
   * token is near expiry. timeOut is compared with the current epoch milliseconds: with timeOut
   * 1,000,000 the cutoff is 1,000,000 - 180,000 = 820,000, so the cache is used at 800,000 and at
   * 830,000 null forces a server fetch.
   */
  public Observable<SLSToken> getSLSTokenFromLocal(){
    return Observable.just(ALIYUN_STS_MESSAGE_KEY).map(
        new Func1<String, SLSToken>() {
          @Override
          public SLSToken call(String input) {
            SPUtils spUtils = SPUtils.getInstance(CONFIG_ALIYUN);
            String stsMessage = spUtils.getString(ALIYUN_STS_MESSAGE_KEY);
            if(!StringUtils.isEmpty(stsMessage)) {
              try {
                JSONObject rspObj = new JSONObject(stsMessage);
                JSONObject dataObj = rspObj.getJSONObject("data");
                long tokenTimeout = dataObj.optLong("timeOut");
                String tokenTimeoutStr = TimeUtils.millis2String(dataObj.optLong("timeOut"));
                Date nowDate = new Date();
                long currentTimeMillis = nowDate.getTime();
                String  dateStr =   TimeUtils.millis2String(currentTimeMillis);
                //距离过期不足3分钟时重新获取
                long limitDate = 3 * 60 * 1000;
                if(currentTimeMillis > (tokenTimeout - limitDate)  ){
                  return null;
                }else {
                  return  convertSlSToken(stsMessage);
                }
              } catch (JSONException e) {
                e.printStackTrace();
                return null ;
              }
            }
            return null;
          }
        }
    );
  }

  /**
   * Deferred blocking GET that builds a new OkHttpClient for each subscription. Only a 200
   * response with a convertible token emits; any other status, a body without data, or an
   * IOException ends in onError.
   */
  public Observable<SLSToken> getSLSTokenFromServer(){

    Observable<SLSToken> observable = Observable.create(new Observable.OnSubscribe<SLSToken>() {
      @Override
      public void call(Subscriber<? super SLSToken> subscriber) {
        Request mRequest = new Request.Builder()
            .url(serverURL)
            .get()
            .build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder() ;
        OkHttpClient mOkHttpClient = builder.build();
        try {
          Response response = mOkHttpClient.newCall(mRequest).execute();
          if (response.code() == 200) {
            String clientIp = response.header(ALIYUN_STS_DUANG_IP);
            SPUtils spUtils = SPUtils.getInstance(CONFIG_ALIYUN);
            // Saved before convertSlSToken runs, because it reads the client IP back from these
            // preferences.
            spUtils.put(ALIYUN_STS_DUANG_IP,clientIp);
            String respBody = bodyToString(response);
            response.body().close();
            SLSToken slsToken =  convertSlSToken(respBody);
            if(slsToken != null){
              // The raw body is cached rather than the token, so getSLSTokenFromLocal can read
              // data.timeOut again.
              spUtils.put(ALIYUN_STS_MESSAGE_KEY, respBody);
              subscriber.onNext(slsToken);
            }else {
              subscriber.onError(new Exception("error"));
            }
          } else {
            response.body().close();
            subscriber.onError(new Exception("error"));
          }
        } catch (IOException e) {
          e.printStackTrace();
          subscriber.onError(e);
        }
      }
    });
    return observable;
  }


  /**
   * The casts hold for requests built by getRequest, whose header and body are HashMaps. The
   * database insert runs in an AsyncTask.
   */
  private void storeRequest(AnalyticsRequest request,StoreType storeType) {
    SLSRequestModel requestModel = new SLSRequestModel();
    requestModel.setEventId(request.getEventId());
    requestModel.setHeader((HashMap<String, String>) request.getHeader());
    requestModel.setBody((HashMap<String, String>) request.getBody());
    requestModel.setStoreType(storeType);
    new StoreRequestTask().execute(requestModel);
  }

  /**
   * 异常上报
   * @param eventId
   * @param errorInfo
   */
  public  void sendException(String eventId, String errorInfo){
    // Any id other than the five fixed ones returns without posting.
    if(!(eventId.equals(analytics_v1_register) || eventId.equals(analytics_v1_activeuser)
        || eventId.equals(analytics_v1_prostartup) || eventId.equals(analytics_v1_statonline)
        || eventId.equals(analytics_v1_firstact))){
      return;
    }
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("eventId",eventId);
      jsonObject.put("errorInfo",errorInfo);
      jsonObject.put("netEnv",NetworkUtils.getNetworkType());
      jsonObject.put("platform","Android");
      jsonObject.put("sendTime",TimeUtils.getNowString());
      jsonObject.put("deviceVersion", DeviceUtils.getModel());

      // userId is present only if other code has put it into the shared body map.
      if(bodyMap != null && bodyMap.containsKey("userId")){
        jsonObject.put("userId",bodyMap.get("userId"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    String json = jsonObject.toString();
    new PostExceptionTask().execute(json);
  }

  /**
   * @param body
   *            需要转换的String body
   * @return SLSToken, 无 data 时为 null
   */
  private SLSToken convertSlSToken(String body) {
    // Returns null when the body is not JSON or has no data object. If data lacks paramMap or SLS,
    // the JSONException is caught after the token was created, so a token with credentials but no
    // endpoint, project or store is returned.
    SLSToken slsToken  = null;
    try {
      JSONObject obj = new JSONObject(body);
      if(!obj.has("data")){
        return  slsToken;
      }
      JSONObject dataObj = obj.getJSONObject("data");
      slsToken = new SLSToken();
      slsToken.setAccessId(dataObj.optString("accessKeyId"));
      slsToken.setAccessKeySecret(dataObj.optString("accessKeySecret"));
      slsToken.setSecurityToken(dataObj.optString("securityToken"));

      JSONObject paramObj = dataObj.getJSONObject("paramMap");
      JSONObject slsObj = paramObj.getJSONObject("SLS");
      slsToken.setEndpoint(slsObj.optString("endPoint"));
      slsToken.setProject(slsObj.optString("project"));
      // putRequest overwrites this log store with the StoreType name before each upload.
      slsToken.setStore(slsObj.optString("logStore"));
      SPUtils spUtils = SPUtils.getInstance(CONFIG_ALIYUN);
      String duangip = spUtils.getString(ALIYUN_STS_DUANG_IP);
      slsToken.setClientIp(spUtils.getString(ALIYUN_STS_DUANG_IP));

      return slsToken;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return slsToken;
  }

  /**
   * @param response
   *            需要转换的response
   * @return string
   */
  private String bodyToString(final Response response) {
    // Buffers the entire body and reads a clone, so the source buffer is not consumed. The charset
    // comes from the content type and defaults to UTF-8. On IOException the fixed message is not
    // JSON, so convertSlSToken returns null and the fetch ends in onError.
    try {
      final ResponseBody responseBody = response.body();

      BufferedSource source = responseBody.source();
      source.request(Long.MAX_VALUE); // Buffer the entire body.
      Buffer buffer = source.buffer();

      Charset charset = UTF8;
      MediaType contentType = responseBody.contentType();
      if (contentType != null) {
        charset = contentType.charset(UTF8);
      }

      return buffer.clone().readString(charset);
    } catch (final IOException e) {
      return "something error when show requestBody.";
    }
  }

  /**
   * Copies the stream in 512-byte chunks and decodes the bytes with the platform default charset;
   * returns null on IOException.
   */
  private String readInStream(InputStream inputStream) {
    try {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      byte[] buffer = new byte[512];
      int len = 0;
      while ((len = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, len);
      }
      outputStream.close();
      inputStream.close();

      return outputStream.toString();
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * 异常上报请求Task
   */
  private class PostExceptionTask extends AsyncTask<String, Void, String> {
    /**
     * Posts the JSON built by sendException with headers added by HeaderInterceptor. Returns the
     * response body, or null on IOException; onPostExecute logs it.
     */
    @Override
    protected String doInBackground(String... strings) {
      String result = null;
      OkHttpClient.Builder builder = new OkHttpClient.Builder() ;
      builder.addInterceptor(new HeaderInterceptor());

      OkHttpClient mOkHttpClient = builder.build();
      MediaType mediaType = MediaType.parse("application/json; charset=utf-8");


      RequestBody requestBody = RequestBody.create(mediaType, strings[0]);
      Request mRequest = new Request.Builder()
          .url(exceptionURL)
          .post(requestBody)
          .build();
      try {
        Response response = mOkHttpClient.newCall(mRequest).execute();
        result = response.body().string();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return result;
    }

    @Override
    protected void onPostExecute(String s) {
      Log.e("result",""+s);
      super.onPostExecute(s);
    }
  }

  /**
   * 数据库存储Task
   */
  private class StoreRequestTask extends AsyncTask<SLSRequestModel, Void, Integer> {

    /**
     * Inserts the model through the DAO and returns the value create gives, or 0 when it throws
     * SQLException.
     */
    @Override
    protected Integer doInBackground(SLSRequestModel... slsRequestModels) {
      SLSRequestModel slsRequestModel = slsRequestModels[0];
      int temp = 0 ;
      try {
        temp = AnalyticsDatabaseHelper.getInstance(context).getAnalyticsRequestDao().create(slsRequestModel);
      } catch (SQLException e) {
        e.printStackTrace();
      }
      return temp;
    }

    @Override
    protected void onPostExecute(Integer result) {

      Log.e("result",""+result);

      super.onPostExecute(result);
    }
  }

  /**
   * 获取UserAgent
   * @param context context
   * @return UserAgent
   */
  private String getUserAgent(Context context) {

    // Produces fitness.com/<app version>_<app code>/Android/<OS version>/<device>/<deviceID>, so
    // deviceID must be set by init first.
    StringBuilder ret = new StringBuilder();

    ret.append("fitness.com"); //前缀

    ret.append("/").append(DeviceInfo.getAppVersion(context)).append("_").append(DeviceInfo.getAppCode(context)); // 加入版本信息
    ret.append("/").append("Android").append("/").append(DeviceInfo.getOSVersion()); // 加入OS类型和版本信息
    ret.append("/").append(DeviceInfo.getDevice());
    ret.append("/").append(deviceID);
    return ret.toString();
  }

  /**
   * Generates a random UUID once and saves it in the device_info preferences, so later launches
   * return the same value while that data is kept.
   */
  public String getSid(){
    //生成一个设备唯一标识号
    SPUtils spUtils = SPUtils.getInstance("device_info") ;
    String sid =  spUtils.getString("device_info_sid");
    if(StringUtils.isEmpty(sid)) {
      sid = UUID.randomUUID().toString();
      spUtils.put("device_info_sid",sid);
    }
    return sid ;
  }

  // ---------------------------------------------------
  // Getter Setter
  // ---------------------------------------------------

  public SLSToken getSlsToken() {
    return slsToken;
  }

  public void setSlsToken(SLSToken slsToken) {
    this.slsToken = slsToken;
  }

  /**
   * Replaces the held map; a later initEventMap clears and fills the new one.
   */
  public void setEventMap(Map<String, EventDto> eventMap) {
    this.eventMap = eventMap;
  }

  public Map<String, String> getBodyMap() {
    return bodyMap;
  }
}
