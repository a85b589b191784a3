/*
 * Robolectric tests of the control pages for device codes 0x24 and 0xFF. The file also holds the
 * static helpers fragment, page, row and text, which AlarmTest imports. The tests read, set and
 * read back values through the pop-up choosers and check that rights disable rows and that actions
 * with nothing ticked are refused. They also check that a raw error frame shows its status text
 * and that an out-of-range limit is refused. A row is rebuilt from the adapter on every call, so
 * each assertion sees the adapter's current data.
 */
package com.qualerex.machinestatu.fengjisystem;

import static com.qualerex.machinestatu.fengjisystem.Harness.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.fragmentPager.control.ControlChildLTE2600Fragment;
import com.qualerex.machinestatu.fengjisystem.fragmentPager.control.ControlChildUMTSFragment;
import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import repeater.RepeaterStandIn;

@RunWith(RobolectricTestRunner.class)
public class ControlTest {

    /** The page of this class that the activity's fragment manager holds. */
    static Fragment fragment(MenuFragmentActivity menu, Class<?> type) {
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        // Fails with the class name rather than returning null, which would break at getView
        // later.
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View page(MenuFragmentActivity menu, Class<?> type) {
        return fragment(menu, type).getView();
    }

    /** Row position of the list as its adapter draws it now. */
    static View row(View page, int position) {
        ListView list = (ListView) page.findViewById(R.id.lv_pagerContent);
        // With a null convertView, getView builds a new row on each call, so it reflects the
        // adapter's data now, not a recycled on-screen view.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void l26w21TabsReadSetAndReadBack() throws Exception {
        final Harness harness = new Harness();
        // Device code 0x24 gives model L26W21, whose pager has LTE2600 and W2100 tabs.
        MenuFragmentActivity menu = harness.menu(0x24, "admin", "987123");
        // Preset memory: 0x0440 holds 1 and 0x0446 holds 5; after the read, row 0's toggle is
        // checked and row 2 shows 5 dB.
        harness.repeater.put(0x0440, new byte[]{1});
        harness.repeater.put(0x0446, new byte[]{5});
        ViewPager tabs = (ViewPager) menu.findViewById(R.id.vp_control_details);
        assertEquals("LTE2600", tabs.getAdapter().getPageTitle(0));
        assertEquals("W2100", tabs.getAdapter().getPageTitle(1));

        final View page = page(menu, ControlChildLTE2600Fragment.class);
        click(page.findViewById(R.id.tv_undo));
        click(page.findViewById(R.id.tv_read));
        harness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "5 dB".equals(text(row(page, 2), R.id.tv_set));
            }
        });
        assertTrue(((ToggleButton) row(page, 0).findViewById(R.id.tb_setting)).isChecked());
        assertFalse(((ToggleButton) row(page, 1).findViewById(R.id.tb_setting)).isChecked());

        click(page.findViewById(R.id.tv_undo));
        // ll_dbSet opens the pop-up list, and choose picks the item with that text.
        click(row(page, 3).findViewById(R.id.ll_dbSet));
        harness.choose("12");
        click(page.findViewById(R.id.tv_set));
        harness.waitForToast("set success");
        // The chosen 12 is written as one byte to 0x0447, the address after row 2's 0x0446.
        assertArrayEquals(new byte[]{12}, harness.repeater.get(0x0447));

        click(row(page, 3).findViewById(R.id.ll_dbSet));
        harness.choose("20");
        // The choice shows on the row at once, before any set; the read that follows must replace
        // 20 with the stored 12.
        assertEquals("20 dB", text(row(page, 3), R.id.tv_set));
        click(page.findViewById(R.id.tv_read));
        harness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "12 dB".equals(text(row(page, 3), R.id.tv_set));
            }
        });

        click(row(page, 4).findViewById(R.id.ll_dbSet));
        harness.choose("1-Day");
        // Row 4 shows its choice in hours: 1-Day appears as 24.0 Hours and is written as the
        // single byte 24 to 0x0448.
        assertEquals("24.0 Hours", text(row(page, 4), R.id.tv_set));
        click(page.findViewById(R.id.tv_set));
        harness.waitForToast("set success");
        assertArrayEquals(new byte[]{24}, harness.repeater.get(0x0448));

        // Paging away and back rebuilds the page's view; a reply is still handled once.
        Fragment lte = fragment(menu, ControlChildLTE2600Fragment.class);
        menu.getSupportFragmentManager().beginTransaction().detach(lte).commitNow();
        menu.getSupportFragmentManager().beginTransaction().attach(lte).commitNow();
        // A one-element array, so the anonymous observer can increment it.
        final int[] changes = {0};
        ((ListView) lte.getView().findViewById(R.id.lv_pagerContent)).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        click(lte.getView().findViewById(R.id.tv_read));
        harness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return changes[0] > 0;
            }
        });
        // Exactly one data change after a single read, even though the page's view was built
        // twice.
        assertEquals(1, changes[0]);
    }

    @Test
    public void rightsDisableRowsAndNothingTickedIsRefused() throws Exception {
        Harness harness = new Harness();
        // With a non-admin account, row 3's tick box is enabled and row 5's is disabled.
        MenuFragmentActivity menu = harness.menu(0x24, "noah", "dj/4196");
        View page = page(menu, ControlChildLTE2600Fragment.class);
        assertTrue(row(page, 3).findViewById(R.id.cb_do).isEnabled());
        assertFalse(row(page, 5).findViewById(R.id.cb_do).isEnabled());
        // The repeater is silenced and the count is taken after a 500 ms pause. The refused read
        // and set must then add nothing, and one read of a ticked row must add exactly one
        // request.
        harness.repeater.setSilent(true);
        Thread.sleep(500);
        int sent = harness.repeater.requests().size();
        click(page.findViewById(R.id.tv_read));
        assertEquals("Please check the parameters first", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.tv_set));
        assertEquals("Please check the parameters first", ShadowToast.getTextOfLatestToast());
        // Only the read of a ticked row reaches the repeater.
        click(row(page, 3).findViewById(R.id.cb_do));
        click(page.findViewById(R.id.tv_read));
        Thread.sleep(500);
        assertEquals(sent + 1, harness.repeater.requests().size());
    }

    @Test
    public void anErrorStatusShowsItsText() throws Exception {
        Harness harness = new Harness();
        View page = page(harness.menu(0x24, "admin", "987123"), ControlChildLTE2600Fragment.class);
        // Silenced, so the only reply the page gets is the frame fed in below.
        harness.repeater.setSilent(true);
        click(page.findViewById(R.id.tv_undo));
        click(page.findViewById(R.id.tv_read));
        // The repeater answers the read with status 03, length error.
        shadowOf(harness.socket).getInputStreamFeeder().write(
                RepeaterStandIn.frame(Hex2ByteUtil.hexString2Bytes("010101000000ff030080010203")));
        harness.waitForToast("长度错");
    }

    @Test
    public void tempLimitOutOfRangeIsRefused() throws Exception {
        // Device code 0xFF gives a UMTS page whose row 5, TEMP LIMIT, is edited in a text dialog,
        // not a pop-up list.
        View page = page(new Harness().menu(0xFF, "admin", "987123"), ControlChildUMTSFragment.class);
        assertEquals("TEMP LIMIT", text(row(page, 5), R.id.tv_title));
        click(row(page, 5).findViewById(R.id.ll_dbSet));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's EditText is found among the decor view's touchable views and set to 150,
        // above the 0 to 100 range.
        for (View input : dialog.getWindow().getDecorView().getTouchables()) {
            if (input instanceof EditText) {
                ((EditText) input).setText("150");
            }
        }
        click(dialog.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("The value must be between 0 and 100", ShadowToast.getTextOfLatestToast());
    }
}
