/*
 * Robolectric tests of the Home tab, which is found as the fragment tagged f0 after settle. They
 * check the map's type, starting centre and zoom buttons, and that a location fix moves the map,
 * caches the place under the positioningMap key and drives the locate button; two-finger gestures
 * are then checked against the map's zoom and rotation. Other tests check the nearby-stop markers
 * before and after a fix, the featured-place list with its images and street-view link, the web
 * page for the map centre and for a plain URL, and the year stepper of the historical imagery
 * page. After each test the location property and the cached fix are cleared, so the next test
 * starts with no fix.
 */
package com.seltalia.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.bumptech.glide.request.SingleRequest;
import com.seltalia.street.bean.MapBean;
import com.seltalia.street.main.MainActivity;
import com.seltalia.street.main.MainViewModel;
import com.seltalia.street.main.home.HistoricalimageActivity;
import com.seltalia.street.main.home.HomeFragment;
import com.seltalia.street.testing.AppTest;
import com.seltalia.street.webview.MintsWebViewActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import me.goldze.mvvmhabit.utils.SPUtils;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The Home tab (page 0 of MainActivity): map, nearby stops, featured places, street view, history imagery. */
public class HomeTest extends AppTest {

  @After
  public void forgetLocation() {
    System.clearProperty("baidu.location");
    SPUtils.getInstance("positioningMap").removeKey("positioningMap");
  }

  static HomeFragment home(MainActivity a) {
    // Runs settle before the lookup, then takes the fragment tagged f0.
    settle();
    return (HomeFragment) a.getSupportFragmentManager().findFragmentByTag("f0");
  }

  static BaiduMap map(HomeFragment home) {
    return ((MapView) home.requireView().findViewById(R.id.bmap_view)).getMap();
  }

  /** Delivers the location stand-in's next scheduled fix (one every 100 s). */
  static void nextFix(String latLon) {
    // The fix is given as one "lat,lon" string, the form every test here passes.
    System.setProperty("baidu.location", latLon);
    ShadowLooper.idleMainLooper(100, TimeUnit.SECONDS);
  }

  @Test
  public void mapZoomsLocatesCachesEachFixAndPinches() {
    HomeFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
    BaiduMap map = map(home);
    assertEquals(2, map.getMapType());
    MapStatus s = map.getMapStatus();
    assertEquals(39.915071, s.target.latitude, 1e-9);
    assertEquals(116.403907, s.target.longitude, 1e-9);
    // Zoom starts at 11, and each zoom button changes it by one level.
    assertEquals(11f, s.zoom, 0);
    home.requireView().findViewById(R.id.image_in).performClick();
    assertEquals(12f, map.getMapStatus().zoom, 0);
    home.requireView().findViewById(R.id.image_out).performClick();
    assertEquals(11f, map.getMapStatus().zoom, 0);

    nextFix("31.2304,121.4737");
    assertEquals(31.2304, map.getLocationData().latitude, 1e-9);
    assertEquals(121.4737, map.getLocationData().longitude, 1e-9);
    // The fix is cached as JSON under the positioningMap key; only its city field is checked.
    assertTrue(SPUtils.getInstance("positioningMap").decodeString("positioningMap").contains("\"city\":\"上海市\""));
    // Zooming out first shows that the locate button sets zoom 17 itself and recentres on the last
    // fix, whatever the zoom was.
    home.requireView().findViewById(R.id.image_out).performClick();
    home.requireView().findViewById(R.id.image_location_icon).performClick();
    assertEquals(31.2304, map.getMapStatus().target.latitude, 1e-9);
    assertEquals(17f, map.getMapStatus().zoom, 0);

    // fingers 100 px apart spread to 200 px: one level in
    View view = home.requireView().findViewById(R.id.bmap_view);
    pinch(view, 100, 200);
    // Doubling the finger distance, 200 / 100 = 2, adds one zoom level: 17 becomes 18.
    assertEquals(18f, map.getMapStatus().zoom, 0.001);
    // a twist of 20 degrees starts rotating; a later pinch turned by 3 degrees stays below the threshold
    gesture(view, new float[] {250, 400, 350, 400}, new float[] {245, 420, 355, 380});
    gesture(view, new float[] {250, 400, 350, 400}, new float[] {200, 405, 400, 395});
    assertEquals(0f, map.getMapStatus().rotate, 0);
  }

  static void pinch(View v, float from, float to) {
    // Both fingers stay on y = 400, centred on x = 300: pinch(view, 100, 200) puts them at 250 and
    // 350, then at 200 and 400.
    gesture(v, new float[] {300 - from / 2, 400, 300 + from / 2, 400}, new float[] {300 - to / 2, 400, 300 + to / 2, 400});
  }

  /** Two fingers go down at `from` (x1, y1, x2, y2), move once to `to` and lift. */
  static void gesture(View v, float[] from, float[] to) {
    long t = SystemClock.uptimeMillis();
    // A second finger's down and up carry pointer index 1 in the action's index bits, which is how
    // Android tells which pointer changed.
    int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    v.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, from[0], from[1]));
    // Sent with both coordinate pairs, so this event holds two pointers.
    v.dispatchTouchEvent(touch(t, t, second, from));
    // A single move, 1000 ms after the downs, takes both fingers to their end points.
    v.dispatchTouchEvent(touch(t, t + 1000, MotionEvent.ACTION_MOVE, to));
    v.dispatchTouchEvent(touch(t, t + 1000, secondUp, to));
    // The final up carries only the first finger, since it is the one left after the second lifts.
    v.dispatchTouchEvent(touch(t, t + 1000, MotionEvent.ACTION_UP, to[0], to[1]));
  }

  /** Fingers at the given x, y pairs. */
  static MotionEvent touch(long down, long time, int action, float... xy) {
    // Each x, y pair becomes one finger whose pointer id equals its index, so the ids stay 0 and 1
    // through the gesture and match the index bits above.
    int n = xy.length / 2;
    MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
    for (int i = 0; i < n; i++) {
      props[i] = new MotionEvent.PointerProperties();
      props[i].id = i;
      props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
      coords[i].pressure = 1;
      coords[i].size = 1;
    }
    // Meta and button state are 0, precision is 1 on both axes, and device, edge flags, source and
    // flags are 0.
    return MotionEvent.obtain(down, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  @Test
  public void nearbyStopsAreMarkedAtLoadAndAfterEachMove() {
    BaiduMap map = map(home(Robolectric.buildActivity(MainActivity.class).setup().get()));
    // Before any fix the map marks the stops near its starting centre, in this order.
    assertEquals(List.of("王府井", "北京站", "三里屯太古里", "北京西站", "国家体育场"), markerNames(map));
    nextFix("31.2304,121.4737"); // the first fix moves the map there
    assertEquals(List.of("人民广场", "南京东路步行街", "上海虹桥站"), markerNames(map));
  }

  static List<String> markerNames(BaiduMap map) {
    List<String> names = new ArrayList<>();
    for (Overlay o : map.getOverlays()) {
      // Every overlay is taken to be a Marker whose info-window view is a TextView holding the
      // stop name; any other overlay would fail the cast.
      names.add(((TextView) ((Marker) o).getInfoWindow().getView()).getText().toString());
    }
    return names;
  }

  @Test
  public void featuredPlacesListedAndOpenTheirStreetView() throws Exception {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The place list is the second child of the first child inside scroll_layout.
    ViewGroup panel = (ViewGroup) ((ViewGroup) home(a).requireView().findViewById(R.id.scroll_layout)).getChildAt(0);
    List<View> rows = SearchTest.rows((RecyclerView) panel.getChildAt(1));
    assertEquals(List.of("天安门广场", "颐和园", "武汉黄鹤楼", "东方明珠广播电视塔"), SearchTest.texts(rows, R.id.tv_name));
    // The provider is scoped to the activity, so this is the MainViewModel the Home tab reads its
    // data from.
    MapBean bean = new ViewModelProvider(a).get(MainViewModel.class).getMapBean();
    assertEquals("颐和园", bean.getHomePlaces().getPlaces().get(1).getName());
    // Glide's request keeps the loaded model in a private field, read here by reflection to see
    // which URL each image asked for.
    Field model = SingleRequest.class.getDeclaredField("model");
    model.setAccessible(true);
    int[] images = {R.id.image1, R.id.image2, R.id.image3};
    for (int i = 0; i < 3; i++) {
      // Glide stores its request in the view's tag under this id.
      Object request = rows.get(1).findViewById(images[i]).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
      // Each row has three images whose URLs differ only in the letter a, b or c.
      assertEquals("https://picsum.photos/seed/home2" + "abc".charAt(i) + "/400/300", model.get(request));
    }
    rows.get(1).performClick();
    SearchTest.assertOpensStreetView(a, "颐和园", "40.007567", "116.287907");
  }

  @Test
  public void streetViewPageShowsTheNameAndLoadsThePlaceOrTheUrl() throws Exception {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    home(a).requireView().findViewById(R.id.iv_click).performClick(); // street view of the map centre
    MintsWebViewActivity w = Robolectric.buildActivity(MintsWebViewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    // The map-centre page gets an empty title.
    assertEquals("", ((TextView) w.findViewById(R.id.tv_title)).getText().toString());
    // The centre goes into the query longitude first (a) and latitude second (b), matching the
    // starting centre 39.915071, 116.403907.
    assertEquals("file:///android_asset/web/m.html?a=116.403907&b=39.915071&c=1",
        shadowOf((WebView) w.findViewById(R.id.webview)).getLastLoadedUrl());
    // The page the URL points to exists among the app's assets.
    assertNotNull(w.getAssets().open("web/m.html"));

    // Only a title and a URL are given; the started activity is then read from w, the activity in
    // front.
    MintsWebViewActivity.Companion.startWebView("用户协议", null, null, "https://example.com/register.html");
    w = Robolectric.buildActivity(MintsWebViewActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
    assertEquals("用户协议", ((TextView) w.findViewById(R.id.tv_title)).getText().toString());
    assertEquals("https://example.com/register.html", shadowOf((WebView) w.findViewById(R.id.webview)).getLastLoadedUrl());
  }

  @Test
  public void historicalImageryShiftsTheYearAndShowsTheSelection() {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    home(a).requireView().findViewById(R.id.image_map_history).performClick();
    Intent i = shadowOf(a).getNextStartedActivity();
    assertEquals(HistoricalimageActivity.class.getName(), i.getComponent().getClassName());
    HistoricalimageActivity h = Robolectric.buildActivity(HistoricalimageActivity.class, i).setup().get();
    TextView tvMain = h.findViewById(R.id.tvMain);
    // Each arrow shifts the year by 100 before bt_main shows it: one left gives 900, and two
    // rights after that give 1100.
    h.findViewById(R.id.iv_left).performClick();
    h.findViewById(R.id.bt_main).performClick();
    assertEquals("所选文本：900", tvMain.getText().toString());
    h.findViewById(R.id.iv_right).performClick();
    h.findViewById(R.id.iv_right).performClick();
    h.findViewById(R.id.bt_main).performClick();
    assertEquals("所选文本：1100", tvMain.getText().toString());
  }
}
