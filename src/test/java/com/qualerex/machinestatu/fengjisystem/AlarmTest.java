/*
 * Robolectric tests of the alarm page, driven through Harness. Each test logs in on a Bluetooth
 * repeater with preset memory, opens the alarm tab, and reads or sets rows. It then checks the
 * tv_danwei state text, the tb_setting toggles, the bytes stored in the repeater and the main
 * screen's im_alarm icon. The static helpers alarmPage, position and waitForState locate the page
 * and rows by function ID, so the tests do not depend on row order.
 */
package com.qualerex.machinestatu.fengjisystem;

import static com.qualerex.machinestatu.fengjisystem.ControlTest.page;
import static com.qualerex.machinestatu.fengjisystem.ControlTest.row;
import static com.qualerex.machinestatu.fengjisystem.ControlTest.text;
import static com.qualerex.machinestatu.fengjisystem.Harness.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.qualerex.machinestatu.fengjisystem.activity.MenuFragmentActivity;
import com.qualerex.machinestatu.fengjisystem.byteModel.AlarmModel;
import com.qualerex.machinestatu.fengjisystem.fragmentPager.alarm.AlarmFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    static View alarmPage(MenuFragmentActivity menu) {
        // Clicking rb_alarm puts AlarmFragment in place; page then finds it in the fragment
        // manager.
        click(menu.findViewById(R.id.rb_alarm));
        return page(menu, AlarmFragment.class);
    }

    /** The row position of this function ID. */
    static int position(View page, String functionId) {
        ListView list = (ListView) page.findViewById(R.id.lv_pagerContent);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AlarmModel) list.getAdapter().getItem(i)).getFunctionID().equals(functionId)) {
                return i;
            }
        }
        // Fails with the missing ID named, rather than returning an index that would break later.
        throw new AssertionError("no row " + functionId);
    }

    /**
     * Replies come in on the link's threads, so the row is looked up again on every poll while
     * Harness idles the main looper, for up to 5 s.
     */
    static void waitForState(Harness harness, final View page, final String functionId, final String state) throws Exception {
        harness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state.equals(text(row(page, position(page, functionId)), R.id.tv_danwei));
            }
        });
    }

    @Test
    public void aRaisedAlarmShowsOnItsRowAndTheMainScreen() throws Exception {
        Harness harness = new Harness();
        // Device code 0x1F with the admin account; for admin the list starts with the enable item
        // 0242.
        MenuFragmentActivity menu = harness.menu(0x1F, "admin", "987123");
        // Address 0x0342 is preset to 1, which the read shows as alarm; 0343 is not preset and the
        // test expects it to read as normal.
        harness.repeater.put(0x0342, new byte[]{1});
        View page = alarmPage(menu);
        assertEquals("0242", ((AlarmModel) ((ListView) page.findViewById(R.id.lv_pagerContent)).getAdapter().getItem(0)).getFunctionID());
        // Hidden before any read, so the later VISIBLE check shows that the read raised the icon.
        assertEquals(View.GONE, menu.findViewById(R.id.im_alarm).getVisibility());
        // tv_undo is clicked before every read and set in these tests.
        click(page.findViewById(R.id.tv_undo));
        click(page.findViewById(R.id.tv_read));
        waitForState(harness, page, "0342", "alarm");
        assertEquals("normal", text(row(page, position(page, "0343")), R.id.tv_danwei));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.im_alarm).getVisibility());
    }

    @Test
    public void theAdminSetsAnEnableItemAndReadsItBack() throws Exception {
        final Harness harness = new Harness();
        final View page = alarmPage(harness.menu(0x1F, "admin", "987123"));
        // Row index of 0242, used for both the set and the read back.
        final int isolation = position(page, "0242");
        click(row(page, isolation).findViewById(R.id.tb_setting));
        click(page.findViewById(R.id.tv_set));
        harness.waitForToast("set success");
        // The set wrote the single byte 1 to address 0x0242 in the repeater.
        assertArrayEquals(new byte[]{1}, harness.repeater.get(0x0242));

        // Toggling again unchecks the row on screen only, so the read must restore the checked
        // state from the repeater.
        click(row(page, isolation).findViewById(R.id.tb_setting));
        click(page.findViewById(R.id.tv_read));
        harness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ToggleButton) row(page, isolation).findViewById(R.id.tb_setting)).isChecked();
            }
        });
    }

    @Test
    public void otherUsersGetEachItemsStateAndMustChooseFirst() throws Exception {
        Harness harness = new Harness();
        // A non-admin account: its list starts at 0342, and rows show unknown until they are read.
        MenuFragmentActivity menu = harness.menu(0x1F, "noah", "dj/4196");
        harness.repeater.put(0x0333, new byte[]{1});
        View page = alarmPage(menu);
        assertEquals("0342", ((AlarmModel) ((ListView) page.findViewById(R.id.lv_pagerContent)).getAdapter().getItem(0)).getFunctionID());
        assertEquals("unknown", text(row(page, 0), R.id.tv_danwei));
        click(page.findViewById(R.id.tv_read));
        // No row is ticked yet, so the read is refused with this toast.
        assertEquals("Please check the parameters first", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.tv_undo));
        click(page.findViewById(R.id.tv_read));
        waitForState(harness, page, "0333", "alarm");
        assertEquals("normal", text(row(page, position(page, "0338")), R.id.tv_danwei));
        // The alarm at 0x0333 raises the main screen's icon for this account as well.
        assertTrue(menu.findViewById(R.id.im_alarm).getVisibility() == View.VISIBLE);
    }
}
