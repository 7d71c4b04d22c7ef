/** Stand-in for Fragmentation (me.yokeyword.fragmentation) SupportFragment: an androidx Fragment that
 *  keeps its host activity in _mActivity from onAttach on. */
package me.yokeyword.fragmentation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }
}
