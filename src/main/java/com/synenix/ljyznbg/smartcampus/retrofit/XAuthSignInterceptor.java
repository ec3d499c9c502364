/*
 * Signs each outgoing OkHttp request with OAuth 1.0 HMAC-SHA1 parameters. intercept collects the
 * query parameters, plus the fields of a form-encoded POST body, and passes them with the URL and
 * the credentials from Constants to generateURLParams. That method adds the token, consumer key,
 * timestamp, nonce and version, builds a sorted base string and signs it through
 * generateSignature. The oauth fields then go back into the query string for GET, or are appended
 * to the body of a form POST, while any other request passes on unchanged. encode and
 * constructRequestURL normalize values and the URL for the base string.
 */
package com.synenix.ljyznbg.smartcampus.retrofit;

import android.text.TextUtils;

import com.youcheng.publiclibrary.utils.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import java.util.TreeSet;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 添加签名拦截器
 */
public class XAuthSignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 请求方法
        String method = request.method();
        // The query parameters are signed, and so are the fields already in a form POST body.
        // queryParameter returns the first value, so a repeated name keeps only one value.
        HashMap<String, Object> params = new HashMap<>();
        // 获取请求链接对象
        HttpUrl url = request.url();
        // 获取请求参数名
        for (String p : url.queryParameterNames()) {
            // 获取请求参数名对应的值
            params.put(p, url.queryParameter(p));
        }
        // 表单已有的字段也参与签名，但不再重复写入请求体
        HashMap<String, Object> signedParams = new HashMap<>(params);
        // Example: for a POST to ?a=1 with body b=2, the signature covers a and b. Only a is
        // merged into the fields appended to the body, so a moves from the query into the body and
        // b is not written twice.
        if (canInjectIntoBody(request) && request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                signedParams.put(body.name(i), body.value(i));
            }
        }
        // 生成签名
        HashMap<String, Object> oauthParams =
                generateURLParams(
                        method, request.url().toString(), signedParams, Constants.CONSUMER_KEY,
                        Constants.CONSUMER_SECRET, Constants.ACCESS_TOKEN, Constants.TOKEN_SECRET);
        // 合并多个Map的key-value
        oauthParams.putAll(params);
        Request.Builder builder = request.newBuilder();
        if (request.method().equals("GET")) {
            // 截取请求链接
            String urlStr = url.toString();
            // Only the part before the first '?' is kept, because the original query values come
            // back through oauthParams, which params was merged into. Pair order in the rebuilt
            // query does not affect the signature, which sorts the keys by itself.
            int index = urlStr.indexOf("?");
            if (index > 0)
                urlStr = urlStr.substring(0, index);
            urlStr += "?" + composeUrl(oauthParams);
            // GET请求把签名参数添加到链接中
            request = builder.url(urlStr).build();
        } else if (canInjectIntoBody(request)) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            // 遍历签名参数遍添加到表单对象中
            for (Map.Entry<String, Object> entry : oauthParams.entrySet()) {
                formBuilder.add(entry.getKey(), (String) entry.getValue());
            }
            FormBody formBody = formBuilder.build();
            // The original body text is kept byte for byte and the new fields follow after '&', so
            // existing fields are neither re-encoded nor reordered. An empty original body gets no
            // leading '&'.
            String postBodyString = bodyToString(request.body());
            postBodyString += ((postBodyString.length() > 0) ? "&" : "") + bodyToString(formBody);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), postBodyString);
            builder.post(requestBody);
            // POST请求把签名参数添加到请求体中
            request = builder.url(constructRequestURL(url.toString())).build();
        }
        return chain.proceed(request);
    }

    /**
     * 判断能否把参数添加到POST请求的表单中
     *
     * @param request 原请求
     * @return 是否为表单格式的POST请求
     */
    private boolean canInjectIntoBody(Request request) {
        // Only the subtype is compared, so a charset or other parameter on the content type does
        // not matter. A null request, a method other than "POST" (compared case-sensitively), a
        // missing body or a missing content type all give false.
        if (request == null) {
            return false;
        }
        if (!TextUtils.equals(request.method(), "POST")) {
            return false;
        }
        RequestBody body = request.body();
        if (body == null) {
            return false;
        }
        MediaType mediaType = body.contentType();
        if (mediaType == null) {
            return false;
        }
        if (!TextUtils.equals(mediaType.subtype(), "x-www-form-urlencoded")) {
            return false;
        }
        return true;
    }

    /**
     * 消息实体转字符串
     *
     * @param request 请求消息
     * @return 返回转换字符串
     */
    private static String bodyToString(final RequestBody request) {
        // A null body gives the empty string, which is what lets intercept skip the '&' separator.
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * 合成url参数
     *
     * @param params 参数
     * @return 签名参数
     */
    public static String composeUrl(HashMap<String, Object> params) {
        // Values that are not Strings are dropped, and an empty value is written as name=.
        // Example: {q: "a b"} yields q=a+b, since URLEncoder writes a space as '+'. Pairs come out
        // in HashMap iteration order.
        if (params == null) {
            return "";
        }

        StringBuilder left = new StringBuilder();
        boolean isFirst = true;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (!(value instanceof String)) {
                continue;
            }
            if (isFirst) {
                isFirst = false;
            } else {
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }
                left.append('&');
            }
            String keyStr = entry.getKey();
            String valueStr = (String) value;
            if (TextUtils.isEmpty(valueStr)) {
                valueStr = "";
            }
            left.append(urlEncode(keyStr)).append('=').append(urlEncode(valueStr));
        }
        return left.toString();
    }

    /**
     * This is form-style encoding, unlike encode below: a space becomes '+', '*' is left as it is,
     * and '~' becomes %7E.
     */
    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生产带签名的参数
     *
     * @param method         方法
     * @param url            路径
     * @param parameters     成员
     * @param consumerKey    key
     * @param consumerSecret 密钥
     * @param token          token
     * @param tokenSecret    密钥
     * @return 带签名的参数
     */
    public static HashMap<String, Object> generateURLParams(String method, String url,
                                                            HashMap<String, Object> parameters,
                                                            String consumerKey, String consumerSecret,
                                                            String token, String tokenSecret) {
        final String OAUTH_SIGNATURE_METHOD = "HMAC-SHA1";
        final String OAUTH_ONCE_PASSWORD = "oauth_nonce";
        final String OAUTH_SIGNATURE = "oauth_signature";
        final String OAUTH_TIMESTAMP = "oauth_timestamp";
        final String OAUTH_CONSUMER_KEY = "oauth_consumer_key";
        final String OAUTH_SIGNATURE_METHOD_KEY = "oauth_signature_method";
        final String OAUTH_VERSION_KEY = "oauth_version";
        final String OAUTH_VERSION_VALUE = "1.0";
        final String OAUTH_TOKEN_KEY = "oauth_token";

        // 检查输入参数
        if (parameters == null) {
            // With a null map, only the generated oauth fields are signed.
            parameters = new HashMap<>();
        }
        // Any oauth field the caller passed is removed from the caller's own map, so the signature
        // covers only the values generated below. intercept passes signedParams, a copy, so its
        // params map keeps its entries.
        if (parameters.get(OAUTH_TOKEN_KEY) != null) {
            parameters.remove(OAUTH_TOKEN_KEY);
        }
        if (parameters.get(OAUTH_CONSUMER_KEY) != null) {
            parameters.remove(OAUTH_CONSUMER_KEY);
        }
        if (parameters.get(OAUTH_SIGNATURE_METHOD_KEY) != null) {
            parameters.remove(OAUTH_SIGNATURE_METHOD_KEY);
        }
        if (parameters.get(OAUTH_TIMESTAMP) != null) {
            parameters.remove(OAUTH_TIMESTAMP);
        }
        if (parameters.get(OAUTH_ONCE_PASSWORD) != null) {
            parameters.remove(OAUTH_ONCE_PASSWORD);
        }
        if (parameters.get(OAUTH_VERSION_KEY) != null) {
            parameters.remove(OAUTH_VERSION_KEY);
        }
        if (parameters.get(OAUTH_SIGNATURE) != null) {
            parameters.remove(OAUTH_SIGNATURE);
        }
        HashMap<String, Object> oauthParams = new HashMap<>();
        // The timestamp is in whole seconds, truncated: 12,999 ms becomes 12.
        long time = System.currentTimeMillis();
        long timeSeconds = time / 1000;
        SecureRandom random = new SecureRandom();
        int nextInt = random.nextInt();
        // The random int is added as a long, so the sum cannot overflow, and a negative draw only
        // lowers it.
        long nonce = timeSeconds + nextInt;
        // 用MD5进行加密，再转换成String
        String oncePassword = StringUtils.md5(String.valueOf(nonce));
        // oauth_token is sent only for a non-empty token, and generateSignature uses the same test
        // to decide whether the token secret joins the HMAC key.
        if (!TextUtils.isEmpty(token))
            oauthParams.put(OAUTH_TOKEN_KEY, token);
        oauthParams.put(OAUTH_CONSUMER_KEY, consumerKey);
        oauthParams.put(OAUTH_SIGNATURE_METHOD_KEY, OAUTH_SIGNATURE_METHOD);
        oauthParams.put(OAUTH_TIMESTAMP, String.valueOf(timeSeconds));
        oauthParams.put(OAUTH_ONCE_PASSWORD, oncePassword);
        oauthParams.put(OAUTH_VERSION_KEY, OAUTH_VERSION_VALUE);
        // 将请求参数与OAuth所需的几个参数合并成新的Map
        Map<String, Object> totalParams = new HashMap<>();
        totalParams.putAll(parameters);
        totalParams.putAll(oauthParams);
        // 对Map映射做自然排序
        TreeSet<String> sortedKeys = new TreeSet<>(totalParams.keySet());
        // Keys sort in natural String order by char code, so the keys b, a and A come out as A, a,
        // b.
        StringBuffer totalParamsStr = new StringBuffer();
        for (String key : sortedKeys) {
            // "&"分隔各个key-value
            if (totalParamsStr.length() != 0) {
                totalParamsStr.append("&");
            }
            // 注意不要漏了encode
            totalParamsStr.append(encode(key)).append("=").append(encode(String.valueOf(totalParams.get(key))));
        }
        // The base string is METHOD&URL&PAIRS, with the URL and the joined pairs each
        // percent-encoded as one value, so the '=' and '&' inside the pairs become %3D and %26.
        StringBuffer baseString = new StringBuffer(method);
        baseString.append("&").append(encode(constructRequestURL(url)));
        baseString.append("&").append(encode((totalParamsStr.toString())));
        // The secrets form the HMAC key, and the token only decides whether tokenSecret is part of
        // it.
        String signature = generateSignature(baseString.toString(), consumerSecret, tokenSecret, token);
        // The caller gets only the oauth fields plus oauth_signature, not its own parameters, so
        // intercept merges those back itself.
        oauthParams.put(OAUTH_SIGNATURE, signature);
        return oauthParams;
    }

    /**
     * 获取签名字符串
     *
     * @param baseString     基础字符串
     * @param consumerSecret 密钥
     * @param tokenSecret    token密钥
     * @param token          token
     * @return base64编码结果
     */
    private static String generateSignature(String baseString, String consumerSecret,
                                            String tokenSecret, String token) {
        final String HMAC_SHA1 = "HmacSHA1";
        byte[] signature = null;
        try {
            Mac mac = Mac.getInstance(HMAC_SHA1);
            // The key is encode(consumerSecret) followed by '&', then encode(tokenSecret) when a
            // token is present. A null tokenSecret adds nothing after the '&', and the digest is
            // returned in Base64.
            String oauthSignature = encode(consumerSecret) + '&';
            String keyString = null;
            if (TextUtils.isEmpty(token)) {
                keyString = oauthSignature;
            } else {
                String encodeStr = tokenSecret != null ? encode(tokenSecret) : "";
                keyString = oauthSignature + encodeStr;
            }
            // getBytes() without a charset uses the platform default for both the key and the base
            // string.
            byte[] keyBytes = keyString.getBytes();
            SecretKey secretKey = new SecretKeySpec(keyBytes, HMAC_SHA1);
            mac.init(secretKey);
            byte[] text = baseString.getBytes();
            signature = mac.doFinal(text);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
        }
        return new BASE64Encoder().encode(signature);
    }

    /**
     * OAuth参数编码，空格转为%20，*转为%2A，%7E还原为~
     */
    private static String encode(String value) {
        // A null value encodes as the empty string.
        String encoded = null;
        if (value == null) {
            return "";
        }
        try {
            encoded = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        // Example: "a b*~" comes out of URLEncoder as a+b*%7E and leaves this loop as a%20b%2A~. A
        // '+' in the input is already %2B at this point, so only spaces reach the '+' branch.
        StringBuffer buf = new StringBuffer(encoded.length());
        char focus;
        for (int i = 0; i < encoded.length(); i++) {
            focus = encoded.charAt(i);
            if (focus == '*') {
                buf.append("%2A");
            } else if (focus == '+') {
                buf.append("%20");
            } else if (focus == '%' && (i + 1) < encoded.length() && encoded.charAt(i + 1) == '7' && encoded.charAt(i + 2) == 'E') {
                buf.append('~');
                i += 2;
            } else {
                buf.append(focus);
            }
        }
        return buf.toString();
    }

    /**
     * 构造请求的URL，去掉查询参数和默认端口
     */
    private static String constructRequestURL(String url) {
        int index = url.indexOf("?");
        if (-1 != index) {
            url = url.substring(0, index);
        }
        int slashIndex = url.indexOf("/", 8);

        String baseURL = url.substring(0, slashIndex).toLowerCase();

        int colonIndex = baseURL.indexOf(":", 8);
        if (-1 != colonIndex) {
            if (baseURL.startsWith("http://") && baseURL.endsWith(":80")) {
                baseURL = baseURL.substring(0, colonIndex);
            } else if (baseURL.startsWith("https://") && baseURL.endsWith(":443")) {
                baseURL = baseURL.substring(0, colonIndex);
            }
        }

        url = baseURL + url.substring(slashIndex);

        return url;
    }
}
