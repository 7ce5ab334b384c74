package com.bumptech.glide;

/** Stand-in for the image loader's request manager: load(url) starts a request. */
public class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
