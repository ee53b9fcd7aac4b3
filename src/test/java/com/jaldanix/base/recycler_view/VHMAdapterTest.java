/*
 * Checks that SearchMapActivity lists the saved history as bound rows, newest first. The history
 * is written as Gson JSON under one key of the "history_name" preferences before the activity is
 * built, so the screen's first load sees it.
 */
package com.jaldanix.base.recycler_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.google.gson.Gson;
import com.seltalia.street.R;
import com.seltalia.street.adapter.HistoryRecordItemVHM;
import com.seltalia.street.bean.HistoryBean;
import com.seltalia.street.main.home.SearchMapActivity;
import com.seltalia.street.testing.AppTest;
import java.util.List;
import me.goldze.mvvmhabit.utils.SPUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

public class VHMAdapterTest extends AppTest {

  @Test
  public void historyListBindsItsModels() {
    // apply() updates the in-memory preferences at once, so the activity reads both entries even
    // if the disk write has not finished.
    SPUtils.getInstance("history_name").encode("Territory", new Gson().toJson(List.of(
        new HistoryBean("故宫", 39.916, 116.397), new HistoryBean("长城", 40.431, 116.570))));
    SearchMapActivity a = Robolectric.buildActivity(SearchMapActivity.class).setup().get();
    settle();

    androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.list_view);
    VHMAdapter<?> adapter = (VHMAdapter<?>) list.getAdapter();
    assertEquals(2, adapter.getItemCount());
    for (int i = 0; i < 2; i++) {
      HistoryRecordItemVHM model = (HistoryRecordItemVHM) adapter.find(i);
      assertEquals(i, model.getPosition().get());
      assertTrue(model.isBinding());
      // newest first, each row showing its model's name
      assertEquals(i == 0 ? "长城" : "故宫", model.getHistoryBean().getName());
      // Each row view is itself a TextView, so its text must equal the name of the model at the
      // same index.
      assertEquals(model.getHistoryBean().getName(), ((TextView) list.getChildAt(i)).getText().toString());
    }
  }
}
