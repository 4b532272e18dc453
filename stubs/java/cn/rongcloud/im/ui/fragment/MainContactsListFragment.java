// Stand-in for the RongCloud IM SDK's MainContactsListFragment page: the IM UI is absent, so it shows an empty view.
package cn.rongcloud.im.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class MainContactsListFragment extends Fragment {

    public static MainContactsListFragment newInstance(String showBack, String title) {
        MainContactsListFragment fragment = new MainContactsListFragment();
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
