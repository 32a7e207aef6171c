/*
 * Robolectric tests of the avatar grid, run against a local avatar server on port 8765 that serves
 * the stub images. Before each test, the main activity shows page 1 and the test waits for the
 * first three avatars. The tests cover paging (AvatarViewModel.page moves to the requested page
 * plus one only after a successful request), replacing the list on refresh, and a failed refresh
 * that posts an empty list without clearing the grid. The last test rebinds a view holder to a
 * bean with no URL.
 */
package app.avatar;

import static com.ixlelio.compa.AppTestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.traffic.ui.AvatarFragment;
import avatar.binding.RefreshListBinding;
import avatarserver.AvatarServer;

import com.ixlelio.compa.AppTestSupport;
import com.ixlelio.compa.avatar.bean.AvatarBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AvatarGridTest {
    private HttpServer server;
    private AvatarFragment grid;
    private SmartRefreshLayout refresh;

    @Before
    public void setUp() throws Exception {
        // Clears shared static state, so that each test starts as if on a fresh launch.
        AppTestSupport.resetStatics();
        // The port must match the one in the expected source URLs below.
        server = AvatarServer.start(Paths.get("stubs/avatar-server/images"), 8765);
        grid = AppTestSupport.showPage(AppTestSupport.startMain(), 1);
        refresh = ((RefreshListBinding) grid.getBinding()).refresh;
        // Three items means the first page has been loaded and shown.
        awaitUntil(() -> grid.adapter.getItemCount() == 3);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (AvatarBean avatar : grid.adapter.items) {
            ids.add(avatar.getId());
        }
        return ids;
    }

    /** Lets the layout's animations finish, then checks that it is idle again. */
    private void assertSettled() {
        // Runs three seconds of main-looper time, so the layout's finishing animations complete.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void theFirstPageFillsTheGrid() {
        assertEquals(List.of(1, 2, 3), ids());
        assertEquals("http://localhost:8765/images/avatar_1_red.png", grid.adapter.items.get(0).getSourceUrl());
        // Page 1 succeeded, so the next page to ask for is 1 + 1 = 2.
        assertEquals(2, grid.getViewModel().page);
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilThePagesRunOut() {
        refresh.autoLoadMore();
        // Page 2 adds avatars 4 and 5 to the first three.
        awaitUntil(() -> grid.adapter.getItemCount() == 5);
        assertEquals(List.of(1, 2, 3, 4, 5), ids());
        assertSettled();

        refresh.autoLoadMore();
        // Page reaches 4 only if the request for page 3 succeeded; the unchanged ids show that it
        // added nothing.
        awaitUntil(() -> grid.getViewModel().page == 4);
        assertSettled();
        assertEquals(List.of(1, 2, 3, 4, 5), ids());
    }

    @Test
    public void refreshReplacesTheListWithTheFirstPage() {
        refresh.autoLoadMore();
        awaitUntil(() -> grid.adapter.getItemCount() == 5);
        assertSettled();

        refresh.autoRefresh();
        // Going back from five items to three shows that the first page replaced the list rather
        // than being appended to it.
        awaitUntil(() -> grid.adapter.getItemCount() == 3);
        assertEquals(List.of(1, 2, 3), ids());
        assertSettled();
    }

    @Test
    public void aFailedRefreshKeepsTheListAndEnds() {
        // With the server stopped, the request fails and loadPage posts an empty list.
        server.stop(0);
        refresh.autoRefresh();
        awaitUntil(() -> grid.getViewModel().avatars.getValue().isEmpty());
        assertSettled();
        // The grid keeps what it had, even though the empty list was posted.
        assertEquals(List.of(1, 2, 3), ids());
    }

    @Test
    public void aHolderReboundToABeanWithoutUrlDropsTheOldClick() {
        RecyclerView.ViewHolder holder = grid.adapter.onCreateViewHolder(((RefreshListBinding) grid.getBinding()).recycler, 0);
        // Appended at index 3, after the three loaded avatars; a new bean's URL is the empty
        // default.
        grid.adapter.items.add(new AvatarBean());
        grid.adapter.onBindViewHolder(holder, 0);
        // Binding first to a bean with a URL and then to this one checks that the earlier click
        // handler does not remain.
        grid.adapter.onBindViewHolder(holder, 3);
        holder.itemView.performClick();
        // No activity was started, so the click did nothing.
        assertNull(shadowOf(grid.requireActivity()).getNextStartedActivity());
    }
}
