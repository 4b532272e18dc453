// Stand-in for the OSET ad SDK's OSETVideoContentFragmentListener: the callbacks of a video feed request.
package com.kc.openset.listener;

import androidx.fragment.app.Fragment;

public interface OSETVideoContentFragmentListener {

    void loadSuccess(Fragment fragment);

    void startVideo(int index, boolean isAd);

    void pauseVideo(int index, boolean isAd);

    void resumeVideo(int index, boolean isAd);

    void endVideo(int index, boolean isAd);

    void onError(String posId, String info);
}
