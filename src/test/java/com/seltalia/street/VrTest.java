/*
 * Robolectric tests drive the app's VR tab and the destination screens it opens. Setup builds
 * MainActivity, moves its outer pager to page 1 and keeps the VRFragment that ViewPager2 tagged
 * "f1". Tests reach the inner pages through pageOf, which reads the same "f"-plus-position tags
 * from that fragment's child manager. They click rows and check which activity the shadow records
 * as started next. Other tests build an adapter, a FeaturedExperienceFragment and DetailedActivity
 * on their own hosts. The tall screen qualifier gives the RecyclerViews room to lay out enough
 * rows for getChildAt to reach them.
 */
package com.seltalia.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.Gson;
import com.jaldanix.base.adapter.BindingViewHolder;
import com.jaldanix.base.widget.ScaleTransitionPagerTitleView;
import com.seltalia.street.adapter.GridMapAdapter;
import com.seltalia.street.adapter.ItemEnterDestinationAdapter;
import com.seltalia.street.bean.VrmapBean;
import com.seltalia.street.databinding.ItemEnterDestinationAdapterBinding;
import com.seltalia.street.main.MainActivity;
import com.seltalia.street.main.vr.DetailedActivity;
import com.seltalia.street.main.vr.FeaturedExperienceFragment;
import com.seltalia.street.main.vr.FeaturedExperienceViewModel;
import com.seltalia.street.main.vr.FreeZoneFragment;
import com.seltalia.street.main.vr.VRFragment;
import com.seltalia.street.testing.AppTest;
import com.seltalia.street.webview.MintsWebViewActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The VR tab (MainActivity's page 1), its free zone and featured lists, and the destination page. */
@Config(qualifiers = "w360dp-h2000dp")
public class VrTest extends AppTest {
  /**
   * The activity hosting the tab; its shadow records every started intent, and later tests pop
   * those intents one by one.
   */
  private MainActivity main;
  /**
   * Found by ViewPager2's fragment tag, which is "f" followed by the item id; it is null until
   * that page has been created.
   */
  private VRFragment vr;

  @Before
  public void openVrTab() {
    server();
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewPager2 pager = main.findViewById(R.id.main_viewpager);
    // Jumping without smooth scroll means no scroll animation has to finish. The settle call then
    // lets page 1's fragment be created and committed before findFragmentByTag runs.
    pager.setCurrentItem(1, false);
    settle();
    vr = (VRFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
  }

  @Test
  public void indicatorTitlesSwitchTheInnerPager() {
    // The titles sit in nested containers inside the indicator, so the whole tree is walked;
    // depth-first order puts the first tab's title at index 0.
    List<ScaleTransitionPagerTitleView> titles = viewsOf(vr.requireView().findViewById(R.id.magic_indicator), ScaleTransitionPagerTitleView.class);
    assertEquals("免费专区", titles.get(0).getText().toString());
    assertEquals("精选体验", titles.get(1).getText().toString());
    ViewPager2 inner = vr.requireView().findViewById(R.id.view_pager);

    // A title click moves the inner pager, and settle lets the new page's fragment exist before
    // pageOf looks it up by tag.
    titles.get(1).performClick();
    settle();
    assertEquals(1, inner.getCurrentItem());
    assertTrue(pageOf(1) instanceof FeaturedExperienceFragment);
    titles.get(0).performClick();
    settle();
    assertEquals(0, inner.getCurrentItem());
    assertTrue(pageOf(0) instanceof FreeZoneFragment);
  }

  @Test
  public void freeZoneShowsAbroadRowAndTwoColumnGridOfInternalPlaces() {
    RecyclerView list = pageOf(0).requireView().findViewById(R.id.list_view);
    // Six adapter items means the answer has arrived: item 0 is the abroad row and items 1 and 2
    // are the first grid pair. The settle call lays them out so getChildAt can return them.
    waitUntil(() -> list.getAdapter().getItemCount() == 6);
    settle();
    // row 0: the abroad places in a horizontal list
    RecyclerView abroad = list.getChildAt(0).findViewById(R.id.list_view);
    assertEquals("法国巴黎", ((TextView) abroad.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    abroad.getChildAt(0).performClick();
    // getNextStartedActivity removes the intent it returns, so the check after the right-hand
    // click sees only that click's intent.
    assertEquals(DetailedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

    View left = list.getChildAt(1);
    View right = list.getChildAt(2);
    assertEquals("故宫博物院", ((TextView) left.findViewById(R.id.tv_name)).getText().toString());
    assertEquals("金山岭长城", ((TextView) right.findViewById(R.id.tv_name)).getText().toString());
    // Equal tops and a left item that ends where the right one starts show both places share one
    // row of a two-column grid.
    assertEquals(left.getTop(), right.getTop());
    assertTrue(left.getRight() <= right.getLeft());
    // Glide holds a load request for the place's image
    assertNotNull(left.findViewById(R.id.image).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));

    right.performClick();
    Intent web = shadowOf(main).getNextStartedActivity();
    assertEquals(MintsWebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("金山岭长城", web.getStringExtra("name"));
    assertEquals("https://en.wikipedia.org/wiki/Jinshanling", web.getStringExtra("url"));
    // With a null list the adapter reports zero items instead of failing.
    assertEquals(0, new GridMapAdapter(main, null).getItemCount()); // an answer without internal places
  }

  @Test
  public void aRecycledDestinationRowDropsThePicturesOfItsLastPlace() throws Exception {
    // A local PNG stands in for every picture. The first abroad place lists it three times and the
    // second lists it once, so only the first place fills image3.
    File png = png();
    String p = "\"" + png.getPath() + "\"";
    // The path is wrapped in quotes so it lands in the JSON as a string element of each img array.
    VrmapBean places = new Gson().fromJson("{\"abroad\":[{\"img\":[" + p + "," + p + "," + p + "]},{\"img\":[" + p + "]}]}", VrmapBean.class);
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ItemEnterDestinationAdapter adapter = new ItemEnterDestinationAdapter(host, true, places.getAbroad());
    // The FrameLayout only serves as the parent for inflation; the row is then put on screen on
    // its own.
    BindingViewHolder<ItemEnterDestinationAdapterBinding> row = adapter.onCreateViewHolder(new FrameLayout(host), 1);
    host.setContentView(row.itemView); // Glide loads once the views have their size
    adapter.onBindViewHolder(row, 0);
    // Position 1 is bound to the same holder only after image3 holds the first place's third
    // picture, as happens when a row is recycled.
    waitUntil(() -> row.getBinding().image3.getDrawable() != null);
    adapter.onBindViewHolder(row, 1);
    // The second place has one picture, so the rebind must clear image3 instead of leaving the
    // previous place's drawable.
    assertNull(row.getBinding().image3.getDrawable());
  }

  @Test
  public void aPageViewMadeAgainShowsItsStatusInTheNewView() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FeaturedExperienceFragment page = new FeaturedExperienceFragment();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    // Detaching and reattaching destroys and recreates the fragment's view. The fragment instance
    // and its ViewModel are kept.
    host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
    host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
    settle();
    // ViewModelProvider on the same owner returns the existing ViewModel. Status 4 must therefore
    // show the empty container in the new view, not in the destroyed one.
    new ViewModelProvider(page).get(FeaturedExperienceViewModel.class).viewSwitch(4);
    settle();
    assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.ll_empty_container).getVisibility());
  }

  @Test
  public void featuredListsAbroadPlacesThatOpenTheDetail() {
    ((ViewPager2) vr.requireView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
    settle();
    RecyclerView list = pageOf(1).requireView().findViewById(R.id.list_view);
    // The adapter can still be null before the page's data arrives, so it is checked before
    // counting four items.
    waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    settle();
    assertEquals("意大利罗马", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    list.getChildAt(1).performClick();
    assertEquals(DetailedActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void destinationDetailShowsItsTwoColumnGrid() {
    // The activity is built with no intent extras and must still fill its grid with 15 items.
    DetailedActivity detail = Robolectric.buildActivity(DetailedActivity.class).setup().get();
    settle();
    RecyclerView grid = detail.findViewById(R.id.listview);
    assertEquals(15, grid.getAdapter().getItemCount());
    View left = grid.getChildAt(0);
    View right = grid.getChildAt(1);
    assertEquals(left.getTop(), right.getTop());
    assertTrue(left.getRight() <= right.getLeft());
    // The third child starts below the first child's bottom, so it opens a second row and each row
    // holds two items.
    assertTrue(grid.getChildAt(2).getTop() > left.getBottom());
  }

  private Fragment pageOf(int position) {
    // Returns null if the inner pager has not yet created the page at that position.
    return vr.getChildFragmentManager().findFragmentByTag("f" + position);
  }

  private static <T> List<T> viewsOf(View root, Class<T> type) {
    List<T> found = new ArrayList<>();
    // Pre-order search: the root is tested before its children, and children are visited in index
    // order. A view that is not a ViewGroup ends the recursion.
    if (type.isInstance(root)) found.add(type.cast(root));
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
    }
    return found;
  }
}
