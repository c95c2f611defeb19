package com.norteren.noobmoney.mvp.view.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * The version-update fragment. The splash screens take its answers through
 * {@link OnFragmentInteractionListener}: open the update address, or skip the update.
 */
public class UpdateFragment extends Fragment {

    /** What the hosting activity does with the user's choice. */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        /** The user takes the update at this address. */
        void onOk(String url);

        /** The user skips the update. */
        void onCancle();
    }
}
