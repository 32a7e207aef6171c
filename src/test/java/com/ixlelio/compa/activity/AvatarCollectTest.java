/*
 * Tests the collected-avatars activity against the avatar Room database. setUp clears statics and
 * seeds rows 1 and 2; open builds the activity and waits until its adapter lists exactly those
 * ids. Tests then toggle select mode through the subtitle, tap list items, trigger removal through
 * the frame and answer the confirm dialog, checking the adapter's items, the rows still stored and
 * the visible state. Database reads and writes go through onBackground, and looper idling lets
 * layouts, dialogs and posted updates run before the asserts.
 */
package com.ixlelio.compa.activity;

import static com.ixlelio.compa.AppTestSupport.awaitUntil;
import static com.ixlelio.compa.AppTestSupport.onBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.traffic.ui.AvatarFragment;
import avatar.binding.ListPanelBinding;
import avatar.binding.RefreshListBinding;
import avatar.database.AvatarDao;
import avatar.database.AvatarDatabaseHolder;

import com.ixlelio.compa.AppTestSupport;
import com.ixlelio.compa.R;
import com.ixlelio.compa.avatar.bean.AvatarBean;
import com.ixlelio.compa.avatar.database.AvatarDataBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AvatarCollectTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(); helpers that read the binding or adapter need it, so each test calls open()
     * before them.
     */
    private XingqiuAvatarCollectActivity collect;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetStatics();
        store(new AvatarDataBean(1, "http://localhost:8765/images/avatar_1_red.png"));
        store(new AvatarDataBean(2, "http://localhost:8765/images/avatar_2_green.png"));
    }

    private void store(AvatarDataBean bean) throws Exception {
        // onBackground waits for the insert, so the row exists when store returns.
        onBackground(() -> {
            dao().insert(bean);
            return null;
        });
    }

    private AvatarDao dao() {
        return AvatarDatabaseHolder.getDatabase(app).getAvatarDao();
    }

    private List<Integer> shownIds() {
        List<Integer> ids = new ArrayList<>();
        // Reads the adapter's items in display order, so comparisons against List.of also check
        // order.
        for (AvatarBean avatar : collect.mAdapter.items) {
            ids.add(avatar.getId());
        }
        return ids;
    }

    private List<Integer> storedIds() throws Exception {
        return onBackground(() -> {
            List<Integer> ids = new ArrayList<>();
            // Only ids 1 to 3 are probed, the only ids these tests store.
            for (int id = 1; id <= 3; id++) {
                if (dao().getById(id) != null) {
                    ids.add(id);
                }
            }
            return ids;
        });
    }

    private ListPanelBinding binding() {
        return collect.getBinding();
    }

    private void open() {
        collect = Robolectric.buildActivity(XingqiuAvatarCollectActivity.class).setup().get();
        // Loading is asynchronous, so it waits for the seeded rows; the short idle after it lets
        // the RecyclerView lay out the holders that tap needs.
        awaitUntil(() -> shownIds().equals(List.of(1, 2)));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private void tap(int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out yet, which
        // would fail here with a NullPointerException.
        binding().recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private DialogFragment confirmDialog() {
        // Idling first commits a pending dialog transaction; the lookup returns null when no
        // dialog with the tag is shown.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) collect.getSupportFragmentManager().findFragmentByTag("XingqiuConfirmDialog");
    }

    @Test
    public void theCollectIconOpensTheListThatFollowsTheDatabase() throws Exception {
        MainActivity main = AppTestSupport.startMain();
        AvatarFragment grid = AppTestSupport.showPage(main, 1);
        ((RefreshListBinding) grid.getBinding()).image.performClick();
        // Only the started intent is checked; the collect activity under test is built separately
        // by open().
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(XingqiuAvatarCollectActivity.class.getName(), intent.getComponent().getClassName());

        open();
        // Stored after the list is showing, with no action on the activity, so the list update
        // shows it follows the database.
        store(new AvatarDataBean(3, "http://localhost:8765/images/avatar_3_blue.png"));
        awaitUntil(() -> shownIds().equals(List.of(1, 2, 3)));

        // The title image acts as back and finishes the activity.
        binding().image.performClick();
        assertTrue(collect.isFinishing());
    }

    @Test
    public void selectModeShowsTheEditFrameAndTapsMarkAvatars() {
        open();
        // Outside select mode a tap does not mark the avatar.
        tap(0);
        assertFalse(collect.mAdapter.items.get(0).isSelect());

        binding().subtitle.performClick();
        assertEquals("取消", binding().subtitle.getText().toString());
        // selectMode is 2 while selecting and 1 otherwise.
        assertEquals(2, collect.selectMode);
        assertEquals(View.VISIBLE, binding().frame.getVisibility());
        tap(0);
        assertTrue(collect.mAdapter.items.get(0).isSelect());
        assertEquals(View.VISIBLE, binding().recycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_select).getVisibility());

        // Leaving select mode hides the frame and clears the marks set while selecting.
        binding().subtitle.performClick();
        assertEquals(1, collect.selectMode);
        assertEquals(View.GONE, binding().frame.getVisibility());
        assertFalse(collect.mAdapter.items.get(0).isSelect());
    }

    @Test
    public void confirmedRemoveDeletesExactlyTheSelectedAvatars() throws Exception {
        open();
        binding().subtitle.performClick();
        tap(0);
        binding().frame.performClick();
        // Confirming deletes only the marked avatar, id 1 at position 0.
        confirmDialog().requireView().findViewById(R.id.tv_confirm).performClick();

        awaitUntil(() -> shownIds().equals(List.of(2)));
        assertEquals(List.of(2), storedIds());
        assertEquals("选择", binding().subtitle.getText().toString());
        assertEquals(1, collect.selectMode);
        assertEquals(View.GONE, binding().frame.getVisibility());
        // Awaited rather than asserted, since the subtitle's clickability settles only after the
        // removal finishes.
        awaitUntil(() -> binding().subtitle.isClickable());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertNull(confirmDialog());
    }

    @Test
    public void removeWithNothingSelectedOrCancelledDeletesNothing() throws Exception {
        open();
        binding().subtitle.performClick();
        // With no marks, removal only toasts and opens no dialog.
        binding().frame.performClick();
        assertEquals("请选择需要取消收藏的头像", ShadowToast.getTextOfLatestToast());
        assertNull(confirmDialog());

        tap(1);
        binding().frame.performClick();
        // Cancelling dismisses the dialog and leaves both the stored rows and the list unchanged.
        confirmDialog().requireView().findViewById(R.id.tv_cancel).performClick();
        assertNull(confirmDialog());
        assertEquals(List.of(1, 2), storedIds());
        assertEquals(List.of(1, 2), shownIds());
    }
}
