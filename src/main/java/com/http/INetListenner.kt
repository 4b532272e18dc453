/*
 * Callback for one network reply; HttpHelper calls onResult on the main thread with an HttpResult.
 */
package com.http

interface INetListenner<T> {
    fun onResult(info: T?)
}
