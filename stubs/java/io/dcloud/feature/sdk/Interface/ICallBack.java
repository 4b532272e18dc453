// Stand-in for the uni-app mini-program runtime's ICallBack: the answer to an SDK call.
package io.dcloud.feature.sdk.Interface;

public interface ICallBack {

    Object onCallBack(int code, Object pArgs);
}
