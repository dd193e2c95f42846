/*
 * Answers matching HTTP requests with mock JSON instead of sending them. For each request it scans
 * a list of path fragments in order. On the first fragment found anywhere in the full URL text, it
 * builds a 200 response from MockDataUtil.getData. When none match, the request goes on down the
 * chain unchanged.
 */
package com.yf.module_basetool.http.interceptor.mock;

import okhttp3.MediaType;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.Response;

import java.io.IOException;

public class MockResponseInterceptor implements Interceptor
{

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        // 1. 创建伪响应
        Response.Builder builder = new Response.Builder()
                .code(200)
                .message("") // errmsg
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .addHeader("content-type", "application/json");
        String[] reqUrls = {"/api_002", "/api_047", "/api_029"
        , "/api_082", "/api_087", "/api_088", "/api_089"
                        , "/api_090", "/api_091"};
        Response resultResponse = null;
        Request request = chain.request();
        for (int i = 0; i < reqUrls.length; i++)
        {
            String reqUrl = reqUrls[i];
            String urlPath = request.url().toString();
            // This is a substring test on the whole URL, so a URL ending in "/api_0891" also
            // matches "/api_089". The earliest matching entry in the array wins.
            if (urlPath.contains(reqUrl)) {

                String data = MockDataUtil.getData(reqUrl);
                builder.body(ResponseBody.create(MediaType.parse("application/json"),
                        data.getBytes()));
                // 3. 返回伪响应
                resultResponse = builder.build();
                break; // 结束循环
            }
        }
        // 1. 如果所有的地址都没有匹配上(没有设置Mock)，就执行真实的网络访问
        // 2. 只要有一个是匹配上的，resultResponse 就不为null
        if (resultResponse == null) {
            // 4.执行真实的网络请求
             resultResponse = chain.proceed(request);
        }

        return resultResponse;
    }

}
