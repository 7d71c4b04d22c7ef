/* Stand-in for EaseIMKit (com.hyphenate.easeui), the UI kit of the Hyphenate chat SDK. */
package com.hyphenate.easeui.ui.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public class EaseBaseFragment extends Fragment {
    public Activity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    protected <T extends View> T findViewById(int id) {
        return requireView().findViewById(id);
    }

    public void runOnUiThread(Runnable runnable) {
        if (mContext != null) {
            mContext.runOnUiThread(runnable);
        }
    }
}
