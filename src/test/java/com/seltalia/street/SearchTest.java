/*
 * Drives the place-search page under Robolectric through its text field, its suggestion list, the
 * history block and the popular-scene tabs, and checks what the page hands back to the home map.
 * Static helpers build the page, lay a RecyclerView out at a fixed size to read its rows, and seed
 * or read the stored history. Values stored through SPUtils outlive a test, so the @Before step
 * wipes the keys these tests read before any page is built.
 */
package com.seltalia.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.mapapi.map.MapStatus;
import com.google.gson.Gson;
import com.jaldanix.base.adapter.BindingViewHolder;
import com.seltalia.street.adapter.PopularSceneAdapter;
import com.seltalia.street.bean.HistoryBean;
import com.seltalia.street.bean.Places;
import com.seltalia.street.databinding.ItemPopularSceneAdapterBinding;
import com.seltalia.street.main.MainActivity;
import com.seltalia.street.main.home.HomeFragment;
import com.seltalia.street.main.home.SearchMapActivity;
import com.seltalia.street.testing.AppTest;
import com.seltalia.street.webview.MintsWebViewActivity;
import com.seltalia.street.widget.ScrollLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.utils.SPUtils;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class SearchTest extends AppTest {

  @Before
  public void forgetStoredPlaces() {
    // SPUtils keeps its instances, and their values, from earlier tests
    SPUtils.getInstance("positioningMap").removeKey("positioningMap");
    // "Territory" is the key storeHistory writes and the first tab reads; "Abroad" is cleared with
    // it so that neither tab starts with names left by another test.
    SPUtils.getInstance("history_name").removeKey("Territory");
    SPUtils.getInstance("history_name").removeKey("Abroad");
  }

  static SearchMapActivity search() {
    return search(new Intent());
  }

  static SearchMapActivity search(Intent intent) {
    // setup() takes the activity through create, start and resume with the given intent, so a
    // caller can pass the intent another page launched it with.
    SearchMapActivity a = Robolectric.buildActivity(SearchMapActivity.class, intent).setup().get();
    settle();
    return a;
  }

  /** Lays the list out and returns its rows. */
  static List<View> rows(RecyclerView rv) {
    // The exact 1080 by 8000 px size is tall enough that every row in these tests is laid out as a
    // child; on a shorter height RecyclerView only creates the rows that fit, and getChildCount
    // would miss the rest.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 8000);
    List<View> out = new ArrayList<>();
    // Children come back in layout order, which for these vertical lists is top first.
    for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
    return out;
  }

  static List<String> texts(List<View> rows, int id) {
    List<String> out = new ArrayList<>();
    for (View row : rows) {
      // Rows without a view of this id are skipped, so the result can be shorter than rows and its
      // indices need not match theirs.
      TextView t = row.findViewById(id);
      if (t != null) out.add(t.getText().toString());
    }
    return out;
  }

  static void type(Activity a, String text) {
    ((EditText) a.findViewById(R.id.et)).setText(text);
    settle();
  }

  static List<View> suggestions(Activity a) {
    return rows(a.findViewById(R.id.recy_after_search));
  }

  /** The history block's name rows, top first (empty while the block is hidden). */
  static List<View> historyRows(SearchMapActivity a) {
    // recy_list is laid out first and its rows are not used; history_bg is only looked up after
    // that pass.
    rows(a.findViewById(R.id.recy_list));
    View bg = a.findViewById(R.id.history_bg);
    // While history_bg is not VISIBLE the result is an empty list and list_view is not laid out at
    // all.
    return bg.getVisibility() == View.VISIBLE ? rows(a.findViewById(R.id.list_view)) : new ArrayList<>();
  }

  static List<String> history(SearchMapActivity a) {
    List<String> out = new ArrayList<>();
    // Each row of list_view is itself the TextView holding the name.
    for (View row : historyRows(a)) out.add(((TextView) row).getText().toString());
    return out;
  }

  static void storeHistory(String... names) {
    List<HistoryBean> list = new ArrayList<>();
    // Names go in oldest first and the page lists them newest first; the i-th name gets latitude
    // 30+i and longitude 120+i, so for "A", "B", "C" the entry "B" carries 31.0 and 121.0.
    for (int i = 0; i < names.length; i++) list.add(new HistoryBean(names[i], 30.0 + i, 120.0 + i));
    // Only the "Territory" key is written, so seeded names show in the page's default tab and the
    // abroad tab starts empty.
    SPUtils.getInstance("history_name").encode("Territory", new Gson().toJson(list));
  }

  @Test
  public void suggestionsListKeyAndAddressInTheCachedCityAndHideWithoutResult() {
    SearchMapActivity a = search();
    // With nothing under positioningMap, this term returns these three names in this order; the
    // second row's address is read at index 1.
    type(a, "北京");
    assertEquals(View.VISIBLE, a.findViewById(R.id.recy_after_search).getVisibility());
    assertEquals(List.of("北京站", "北京西站", "北京首都国际机场T3航站楼"), texts(suggestions(a), R.id.tv_name));
    assertEquals("北京市丰台区莲花池东路", texts(suggestions(a), R.id.tv_address).get(1));
    // A term with no match there hides the list instead of showing it empty.
    type(a, "外滩");
    assertEquals(View.GONE, a.findViewById(R.id.recy_after_search).getVisibility());

    // Caching a city makes a newly built page search there, so the same term now finds exactly one
    // match.
    SPUtils.getInstance("positioningMap").encode("positioningMap", "{\"city\":\"上海市\"}");
    SearchMapActivity b = search();
    type(b, "外滩");
    assertEquals(List.of("外滩"), texts(suggestions(b), R.id.tv_name));
  }

  @Test
  public void pickedSuggestionGoesToHistoryAndMovesTheHomeMap() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    HomeFragment home = HomeTest.home(main);
    // Clicking the home page's search bar starts the search page for a result; its intent is
    // reused so the page runs as the home page launched it and the result can be routed back.
    home.requireView().findViewById(R.id.stb_bg_search).performClick();
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    SearchMapActivity a = search(started.intent);
    type(a, "西站");
    // Picking the first suggestion sets result code 201 with the place's coordinates and finishes
    // the page.
    suggestions(a).get(0).performClick();
    settle();
    assertTrue(a.isFinishing());
    assertEquals(201, shadowOf(a).getResultCode());
    Intent data = shadowOf(a).getResultIntent();
    assertEquals(39.900797, data.getDoubleExtra("latitude", 0), 1e-9);

    // Only after the result reaches MainActivity does the home map centre on the picked place at
    // zoom 18.5 and close the ScrollLayout panel.
    shadowOf(main).receiveResult(started.intent, shadowOf(a).getResultCode(), data);
    settle();
    MapStatus s = HomeTest.map(home).getMapStatus();
    assertEquals(39.900797, s.target.latitude, 1e-9);
    assertEquals(116.328575, s.target.longitude, 1e-9);
    assertEquals(18.5f, s.zoom, 0);
    assertEquals(ScrollLayout.STATE_CLOSED, ((ScrollLayout) home.requireView().findViewById(R.id.scroll_layout)).getCurrentState());
    // A page built afterwards lists the picked name, so the choice was stored, not only held by
    // the finished page.
    assertEquals(List.of("北京西站"), history(search()));
  }

  @Test
  public void historyListsNewestFirstReturnsAClickedPlaceAndClears() {
    storeHistory("A", "B", "C");
    SearchMapActivity a = search();
    assertEquals(List.of("C", "B", "A"), history(a));
    // Row 1 of C, B, A is "B", the second stored name, so the result carries 31.0 and 121.0.
    historyRows(a).get(1).performClick();
    settle();
    assertEquals(201, shadowOf(a).getResultCode());
    assertEquals(31.0, shadowOf(a).getResultIntent().getDoubleExtra("latitude", 0), 0);
    assertEquals(121.0, shadowOf(a).getResultIntent().getDoubleExtra("longitude", 0), 0);

    SearchMapActivity b = search();
    // A returned entry moves to the top without being listed twice: C, B, A becomes B, C, A.
    assertEquals(List.of("B", "C", "A"), history(b));
    b.findViewById(R.id.tv_clear).performClick();
    settle();
    assertEquals(List.of(), history(b));
    // Clearing removes the stored key itself, so decodeString returns null rather than an empty
    // list.
    assertNull(SPUtils.getInstance("history_name").decodeString("Territory"));
  }

  @Test
  public void popularScenesSwapTabsRankTheRowsAndOpenTheirStreetView() {
    SearchMapActivity a = search();
    List<View> rows = rows(a.findViewById(R.id.recy_list));
    assertEquals(List.of("故宫博物院", "八达岭长城", "杭州西湖", "布达拉宫", "秦始皇兵马俑博物馆", "上海外滩"), texts(rows, R.id.tv_name));
    // At least one row without tv_name comes before the scenes, so row 3 is the third scene: the
    // first three scenes leave their rank label empty, the third shows its sort_im, and ranks read
    // "No.n" from the fourth on.
    assertEquals(List.of("", "", "", "No.4", "No.5", "No.6"), texts(rows, R.id.sort_tv_name));
    assertEquals(View.VISIBLE, rows.get(3).findViewById(R.id.sort_im).getVisibility());

    TextView territory = a.findViewById(R.id.territory);
    TextView abroad = a.findViewById(R.id.abroad);
    // Switching to the abroad tab reloads the list with its own five scenes and swaps the colours:
    // the chosen tab's text turns color_668BFF, the other's turns white on a background of that
    // same blue.
    abroad.performClick();
    settle();
    rows = rows(a.findViewById(R.id.recy_list));
    assertEquals(List.of("埃菲尔铁塔", "罗马斗兽场", "自由女神像", "悉尼歌剧院", "泰姬陵"), texts(rows, R.id.tv_name));
    int blue = a.getColor(R.color.color_668BFF);
    assertEquals(blue, abroad.getCurrentTextColor());
    assertEquals(a.getColor(R.color.white), territory.getCurrentTextColor());
    assertEquals(blue, ((GradientDrawable) territory.getBackground()).getColor().getDefaultColor());

    // Row 5 is the fifth scene because of the leading row without a name; clicking it opens the
    // street-view page of that place.
    rows.get(5).performClick();
    assertOpensStreetView(a, "泰姬陵", "27.175015", "78.042155");
  }

  /** The activity started last is the street-view page of this place. */
  static void assertOpensStreetView(Activity from, String name, String latitude, String longitude) {
    Intent web = shadowOf(from).getNextStartedActivity();
    assertEquals(MintsWebViewActivity.class.getName(), web.getComponent().getClassName());
    // Name and coordinates travel as string extras, so they are compared as text.
    assertEquals(name, web.getStringExtra("name"));
    assertEquals(latitude, web.getStringExtra("latitude"));
    assertEquals(longitude, web.getStringExtra("longitude"));
  }

  // --- rules the jobs rest on ---

  @Test
  public void historyKeepsTheFifteenNewestDistinctNames() {
    String[] names = new String[15];
    for (int i = 0; i < 15; i++) names[i] = "N" + i;
    // Fifteen names fill the history exactly; listed newest first, row 3 is N11.
    storeHistory(names);
    SearchMapActivity a = search();
    historyRows(a).get(3).performClick(); // N11, already listed: moved to the top, none dropped
    settle();
    List<String> h = history(search());
    assertEquals(15, h.size());
    // N11 jumps to the top and the others keep their order, N14 down to N0, still fifteen entries.
    assertEquals(List.of("N11", "N14", "N13", "N12", "N10"), h.subList(0, 5));
    assertEquals("N0", h.get(14));

    SearchMapActivity b = search();
    type(b, "北京站");
    suggestions(b).get(0).performClick(); // a new name: the oldest goes
    settle();
    h = history(search());
    assertEquals(15, h.size());
    // With a new distinct name the list stays at fifteen: the new name leads and N0 drops off,
    // leaving N1 as the oldest.
    assertEquals("北京站", h.get(0));
    assertEquals("N1", h.get(14));
  }

  @Test
  public void eachTabKeepsItsOwnHistory() {
    storeHistory("A");
    SearchMapActivity a = search();
    // Only Territory was seeded, so the abroad tab shows nothing.
    a.findViewById(R.id.abroad).performClick();
    settle();
    assertEquals(List.of(), history(a));
    type(a, "北京站");
    // A pick made while the abroad tab is active is stored under that tab only.
    suggestions(a).get(0).performClick();
    settle();
    SearchMapActivity b = search();
    // A new page opens on the first tab, which still lists only A.
    assertEquals(List.of("A"), history(b));
    b.findViewById(R.id.abroad).performClick();
    settle();
    assertEquals(List.of("北京站"), history(b));
  }

  @Test
  public void clearingTheFieldHidesTheSuggestionsAndDropsALateAnswer() {
    SearchMapActivity a = search();
    type(a, "北京");
    EditText et = a.findViewById(R.id.et);
    et.setText("北京站"); // its answer is still on its way when the field is cleared
    et.setText("");
    // Both text changes happen before settle(), so the search started for the second text can only
    // come back after the field is empty; the list must stay hidden with an empty adapter.
    settle();
    RecyclerView list = a.findViewById(R.id.recy_after_search);
    assertEquals(View.GONE, list.getVisibility());
    assertEquals(0, list.getAdapter().getItemCount());

    // A second page gets its own controller so it can be paused, stopped and destroyed before the
    // search it starts is answered.
    ActivityController<SearchMapActivity> closing = Robolectric.buildActivity(SearchMapActivity.class).setup();
    settle();
    ((EditText) closing.get().findViewById(R.id.et)).setText("北京"); // answered after the page closed
    closing.pause().stop().destroy();
    settle();
    // After destroy the late answer must not fill the adapter.
    assertEquals(0, ((RecyclerView) closing.get().findViewById(R.id.recy_after_search)).getAdapter().getItemCount());
  }

  @Test
  public void statusLayoutFillsThePageBelowTheTitleBar() {
    SearchMapActivity a = search();
    View container = a.findViewById(R.id.view_status_container);
    // The status container starts at the title bar's bottom edge and ends at its parent's bottom,
    // so it fills the rest of the page.
    assertEquals(a.findViewById(R.id.ctb_title).getBottom(), container.getTop());
    assertEquals(((View) container.getParent()).getHeight(), container.getBottom());
  }

  @Test
  public void aRecycledSceneRowDropsThePicturesOfItsLastPlace() throws Exception {
    SearchMapActivity a = search();
    File png = png();
    Places three = new Places();
    three.setImages(List.of(png.getPath(), png.getPath(), png.getPath()));
    Places one = new Places();
    one.setImages(List.of(png.getPath()));
    // The adapter is built by hand with two places, three pictures and then one, so a single
    // holder can be bound to both in turn.
    PopularSceneAdapter adapter = new PopularSceneAdapter(a, List.of(three, one));
    BindingViewHolder<ItemPopularSceneAdapterBinding> row = adapter.onCreateViewHolder(a.findViewById(R.id.recy_list), 2);
    a.setContentView(row.itemView); // Glide loads once the views have their size
    adapter.onBindViewHolder(row, 0);
    waitUntil(() -> row.getBinding().image3.getDrawable() != null);
    // Rebinding the holder from the three-picture place to the one-picture place must leave image3
    // empty instead of showing the earlier place's picture.
    adapter.onBindViewHolder(row, 1);
    assertNull(row.getBinding().image3.getDrawable());
  }
}
