/*
 * Groups access key, token, bucket, expiration, status, server, host, name and path values in one
 * immutable object.
 */
package com.valmefen.beans.response

data class OSSPrams(
    val AccessKeyId: String,
    val AccessKeySecret: String,
    val BucketName: String,
    val Expiration: String,
    val SecurityToken: String,
    val StatusCode: Int,
    val StsServer: String,
    val host: String,
    val name: String,
    val path: String
)
