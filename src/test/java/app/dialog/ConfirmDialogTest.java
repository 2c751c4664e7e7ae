package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sf.baselib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The two-button dialog (e.g. the logout prompt): its texts show, and each button reaches its
 * listener method and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    private final List<String> calls = new ArrayList<>();
    private ConfirmDialog dialog;

    @Before
    public void showDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = ConfirmDialog.create(activity, "退出登录", "确定要退出登录吗？", "退出", "", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void confirmCallsOnConfirmAndCloses() {
        assertEquals("退出登录", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        TextView confirm = dialog.findViewById(R.id.tv_confirm);
        assertEquals("退出", confirm.getText().toString());

        confirm.performClick();

        assertEquals(Arrays.asList("confirm"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelCallsOnCancelAndCloses() {
        // An empty cancel text keeps the layout's own label.
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        assertEquals("取消", cancel.getText().toString());

        cancel.performClick();

        assertEquals(Arrays.asList("cancel"), calls);
        assertFalse(dialog.isShowing());
    }
}
