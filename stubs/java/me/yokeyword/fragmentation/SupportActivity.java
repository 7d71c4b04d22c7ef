/** Stand-in for Fragmentation (me.yokeyword.fragmentation) SupportActivity: an AppCompatActivity whose
 *  back press goes through onBackPressedSupport(), which pops the fragment back stack or finishes. */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {
    private boolean inBack;

    // A subclass's onBackPressedSupport may call super.onBackPressed(): the guard keeps it to one back.
    @Override
    public final void onBackPressed() {
        if (inBack) {
            return;
        }
        inBack = true;
        try {
            onBackPressedSupport();
        } finally {
            inBack = false;
        }
    }

    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
