// Stand-in for the RongCloud IM SDK's MainMeFragment page: the IM UI is absent, so it shows an empty view.
package cn.rongcloud.im.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class MainMeFragment extends Fragment {

    public static MainMeFragment newInstance(String showBack, String title) {
        MainMeFragment fragment = new MainMeFragment();
        Bundle args = new Bundle();
        args.putString("showBack", showBack);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
