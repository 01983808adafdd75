package com.valmefen.base.network.oss

/**
onSuccess 处理成功
onFailed 处理失败
onProgressChanged 上传进度改变 currentSize 当前进度 totalSize 总进度
 */
public interface OSSCallback {

    /**
     * Every method has an empty default, so implementers override only what they need.
     */
    public fun onSuccess(url: String) {}

    public fun onFailed(err: String) {}

    public fun onProgressChanged(currentSize: Long, totalSize: Long) {}
}
