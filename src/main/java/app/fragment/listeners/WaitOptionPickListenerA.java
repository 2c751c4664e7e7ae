/*
 * Writes the picked option into targetView, then calls dimWindow on the held WaitFragment.
 */
package app.fragment.listeners;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;
import android.widget.TextView;

import com.sf.velrotro.fragment.WaitFragment;

import java.util.List;

public class WaitOptionPickListenerA implements OnOptionsSelectListener {
    public final WaitFragment fragment;
    public final List options;
    public final TextView targetView;

    public WaitOptionPickListenerA(WaitFragment fragment, List options, TextView targetView) {
        this.fragment = fragment;
        this.options = options;
        this.targetView = targetView;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Indexes at or past the list size are ignored. With 4 options, options1 = 4 does nothing.
        if (options.size() > options1) {
            // The elements must be CharSequence values, or the cast throws.
            CharSequence option = (CharSequence) options.get(options1);
            targetView.setText(option);
            
            fragment.dimWindow();
        }
    }
}
