/*
 * Tests LoadMoreViewModel's paging with a subclass that serves a fixed list of 25 results ten per
 * page, appends each page to a list, records the page numbers it is asked for and reports the page
 * back through hasMoreData. The first test drives the refresh and load-more commands: loading past
 * the last page sends no request and dismisses the loading dialog, and a later refresh starts
 * again at page 1. The second test feeds page info straight into hasMoreData to check how hasMore
 * and the page number follow from pageNum, pageSize and total.
 */
package com.jaldanix.base.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.jaldanix.base.bean.PageBean;
import com.seltalia.street.testing.AppTest;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.utils.Utils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PagingViewModelTest extends AppTest {

  /**
   * Builds the PageBean by parsing JSON with Gson, so the bean needs no setters; page(2, 10, 25)
   * parses {"pageNum":2,"pageSize":10,"total":25}.
   */
  private static PageBean page(int num, int size, int total) {
    return Utils.getGson().fromJson("{\"pageNum\":" + num + ",\"pageSize\":" + size + ",\"total\":" + total + "}", PageBean.class);
  }

  /** A list of 25 results served 10 a page. */
  static class Results extends LoadMoreViewModel {
    final List<Integer> shown = new ArrayList<>();
    final List<Integer> asked = new ArrayList<>();

    Results(Application app) {
      super(app);
    }

    @Override
    protected void requestData(boolean refresh) {
      // The page is recorded before any rows are added, so asked holds the page numbers in request
      // order, including the second 1 after a refresh.
      asked.add(page);
      if (refresh) shown.clear();
      // Adds this page's indices, capped at 25: page 1 adds 0 to 9, page 3 adds only 20 to 24.
      for (int i = (page - 1) * 10; i < Math.min(page * 10, 25); i++) shown.add(i);
      // Reporting the page back lets the base class set hasMore: page 3 of size 10 covers 30 rows,
      // not fewer than the 25 in total, so no more remain.
      hasMoreData(page(page, 10, 25));
    }
  }

  @Test
  public void refreshAndLoadMorePageThroughTheResults() {
    Results vm = new Results(RuntimeEnvironment.getApplication());
    int[] dismissed = new int[1];
    // Counts dismiss-dialog events; observeForever needs no lifecycle owner.
    vm.getUC().getDismissDialogEvent().observeForever(v -> dismissed[0]++);

    vm.onRefreshCommand.execute();
    assertTrue(vm.isRefresh());
    assertEquals(10, vm.shown.size());
    vm.onLoadMoreCommand.execute();
    vm.onLoadMoreCommand.execute();
    assertEquals(25, vm.shown.size());
    assertFalse(vm.hasMore.getValue());
    vm.onLoadMoreCommand.execute(); // nothing more: no request, the loading is closed
    // The third load-more found hasMore false and sent nothing, so page 4 never appears.
    assertEquals(List.of(1, 2, 3), vm.asked);
    assertEquals(1, dismissed[0]);

    vm.onRefreshCommand.execute();
    assertEquals(List.of(1, 2, 3, 1), vm.asked);
    assertEquals(10, vm.shown.size());
    assertTrue(vm.hasMore.getValue());
  }

  @Test
  public void moreRemainWhileTheRowsSoFarAreFewerThanTheTotal() {
    LoadMoreViewModel vm = new LoadMoreViewModel(RuntimeEnvironment.getApplication());
    // 2 × 10 = 20 rows reach the total of 20, so hasMore turns false, and the page number is taken
    // from pageNum.
    vm.hasMoreData(page(2, 10, 20));
    assertFalse(vm.hasMore.getValue());
    assertEquals(2, vm.getPage());
    // 1 × 10 = 10 is below 11, so more remain and the page goes back to 1.
    vm.hasMoreData(page(1, 10, 11));
    assertTrue(vm.hasMore.getValue());
    assertEquals(1, vm.getPage());
    vm.hasMoreData(page(4, 10, 20));
    vm.hasMoreData(null); // no page info: loading more stays allowed, the page stays
    assertTrue(vm.hasMore.getValue());
    assertEquals(4, vm.getPage());
  }
}
