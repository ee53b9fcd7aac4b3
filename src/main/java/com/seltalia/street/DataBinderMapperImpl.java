/*
 * Builds data-binding objects for this module's layouts by matching an Android layout resource id,
 * and the tag on the inflated root view, to one of 29 binding classes. A static table first maps
 * the resource id to an internal number from 1 to 29. A switch then checks the root view's tag
 * against that layout's expected tag string before constructing the binding. Reverse lookups from
 * a tag string to a layout resource id, and from a small variable id to its name, come from two
 * nested holder classes. The mapper also supplies a fixed list of five other mappers, returned by
 * collectDependencies.
 */
package com.seltalia.street;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltalia.street.databinding.ActivityAboutusBindingImpl;
import com.seltalia.street.databinding.ActivityBindmobileBindingImpl;
import com.seltalia.street.databinding.ActivityDetailedBindingImpl;
import com.seltalia.street.databinding.ActivityGuideBindingImpl;
import com.seltalia.street.databinding.ActivityHistoricalImageBindingImpl;
import com.seltalia.street.databinding.ActivityLoginBindingImpl;
import com.seltalia.street.databinding.ActivityMainBindingImpl;
import com.seltalia.street.databinding.ActivityMintsWebViewBindingImpl;
import com.seltalia.street.databinding.ActivityMoresettingsBindingImpl;
import com.seltalia.street.databinding.ActivityOpenvipBindingImpl;
import com.seltalia.street.databinding.ActivityPanoramicBindingImpl;
import com.seltalia.street.databinding.ActivityPermissionsBindingImpl;
import com.seltalia.street.databinding.ActivitySearchMapBindingImpl;
import com.seltalia.street.databinding.ActivitySplashBindingImpl;
import com.seltalia.street.databinding.EnterDestinationAdapterBindingImpl;
import com.seltalia.street.databinding.FragmentFeaturedExperienceBindingImpl;
import com.seltalia.street.databinding.FragmentFreeZoneBindingImpl;
import com.seltalia.street.databinding.FragmentHomeBindingImpl;
import com.seltalia.street.databinding.FragmentMyBindingImpl;
import com.seltalia.street.databinding.FragmentVrBindingImpl;
import com.seltalia.street.databinding.ItemEnterDestinationAdapterBindingImpl;
import com.seltalia.street.databinding.ItemGridMapAdapterBindingImpl;
import com.seltalia.street.databinding.ItemGridPaymentAdpaterBindingImpl;
import com.seltalia.street.databinding.ItemGridVrmapAdapterBindingImpl;
import com.seltalia.street.databinding.ItemHistoryRecordAdapterBindingImpl;
import com.seltalia.street.databinding.ItemHistoryRecordNameBindingImpl;
import com.seltalia.street.databinding.ItemHomeButtonBindingImpl;
import com.seltalia.street.databinding.ItemPopularSceneAdapterBindingImpl;
import com.seltalia.street.databinding.ItemSearchAfterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds three parallel tables: the resource-to-internal map, the switch in getDataBinder, and the
 * tag map in InnerLayoutIdLookup. Adding or removing a layout means changing all three plus its
 * constant, or lookups for that layout will return null, 0 or the wrong binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder treats any value that is not greater than 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBINDMOBILE = 2;

  private static final int LAYOUT_ACTIVITYDETAILED = 3;

  private static final int LAYOUT_ACTIVITYGUIDE = 4;

  private static final int LAYOUT_ACTIVITYHISTORICALIMAGE = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMINTSWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYMORESETTINGS = 9;

  private static final int LAYOUT_ACTIVITYOPENVIP = 10;

  private static final int LAYOUT_ACTIVITYPANORAMIC = 11;

  private static final int LAYOUT_ACTIVITYPERMISSIONS = 12;

  private static final int LAYOUT_ACTIVITYSEARCHMAP = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ENTERDESTINATIONADAPTER = 15;

  private static final int LAYOUT_FRAGMENTFEATUREDEXPERIENCE = 16;

  private static final int LAYOUT_FRAGMENTFREEZONE = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTMY = 19;

  private static final int LAYOUT_FRAGMENTVR = 20;

  private static final int LAYOUT_ITEMENTERDESTINATIONADAPTER = 21;

  private static final int LAYOUT_ITEMGRIDMAPADAPTER = 22;

  private static final int LAYOUT_ITEMGRIDPAYMENTADPATER = 23;

  private static final int LAYOUT_ITEMGRIDVRMAPADAPTER = 24;

  private static final int LAYOUT_ITEMHISTORYRECORDADAPTER = 25;

  private static final int LAYOUT_ITEMHISTORYRECORDNAME = 26;

  private static final int LAYOUT_ITEMHOMEBUTTON = 27;

  private static final int LAYOUT_ITEMPOPULARSCENEADAPTER = 28;

  /**
   * The highest number, 29, equals the number of layouts, which is also the initial capacity given
   * to both lookup maps.
   */
  private static final int LAYOUT_ITEMSEARCHAFTER = 29;

  /**
   * Maps an R.layout resource id to the internal constant used by the switch in getDataBinder. It
   * is filled once, when the class is initialised, and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each of the 29 layouts is put exactly once, so every internal constant from 1 to 29 has
    // exactly one resource id pointing at it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bindmobile, LAYOUT_ACTIVITYBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detailed, LAYOUT_ACTIVITYDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_historical_image, LAYOUT_ACTIVITYHISTORICALIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mints_web_view, LAYOUT_ACTIVITYMINTSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moresettings, LAYOUT_ACTIVITYMORESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_openvip, LAYOUT_ACTIVITYOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_panoramic, LAYOUT_ACTIVITYPANORAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permissions, LAYOUT_ACTIVITYPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_map, LAYOUT_ACTIVITYSEARCHMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_destination_adapter, LAYOUT_ENTERDESTINATIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_featured_experience, LAYOUT_FRAGMENTFEATUREDEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_zone, LAYOUT_FRAGMENTFREEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vr, LAYOUT_FRAGMENTVR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enter_destination_adapter, LAYOUT_ITEMENTERDESTINATIONADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_map_adapter, LAYOUT_ITEMGRIDMAPADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_payment_adpater, LAYOUT_ITEMGRIDPAYMENTADPATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_vrmap_adapter, LAYOUT_ITEMGRIDVRMAPADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_record_adapter, LAYOUT_ITEMHISTORYRECORDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_record_name, LAYOUT_ITEMHISTORYRECORDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_button, LAYOUT_ITEMHOMEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_scene_adapter, LAYOUT_ITEMPOPULARSCENEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_after, LAYOUT_ITEMSEARCHAFTER);
  }

  /**
   * Resolves a single root view to its binding in three steps: translate the resource id, require
   * a non-null tag, then compare that tag with the one string the layout accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table gives 0 here, the SparseIntArray default, rather than
    // throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts this mapper does not know skip the tag check entirely and fall through to the null
    // return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so a foreign view with
      // no tag does not cause an exception here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with a RuntimeException before the switch. An
      // IllegalArgumentException is thrown only when a tag is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: for R.layout.fragment_home, the table gives 18, which selects the
      // LAYOUT_FRAGMENTHOME case. A tag of "layout/fragment_home_0" returns a new
      // FragmentHomeBindingImpl, and any other non-null tag throws. Every case uses the same
      // pattern.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the literal, so the comparison works for a tag of any type. Even a
          // non-String tag just fails the match instead of causing a cast error.
          if ("layout/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingImpl(component, view);
          }
          // The message includes the received tag, which shows which layout's root was actually
          // passed in when the resource id and the view do not agree.
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDMOBILE: {
          if ("layout/activity_bindmobile_0".equals(tag)) {
            return new ActivityBindmobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bindmobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILED: {
          if ("layout/activity_detailed_0".equals(tag)) {
            return new ActivityDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORICALIMAGE: {
          if ("layout/activity_historical_image_0".equals(tag)) {
            return new ActivityHistoricalImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_historical_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINTSWEBVIEW: {
          if ("layout/activity_mints_web_view_0".equals(tag)) {
            return new ActivityMintsWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mints_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORESETTINGS: {
          if ("layout/activity_moresettings_0".equals(tag)) {
            return new ActivityMoresettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_moresettings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENVIP: {
          if ("layout/activity_openvip_0".equals(tag)) {
            return new ActivityOpenvipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_openvip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANORAMIC: {
          if ("layout/activity_panoramic_0".equals(tag)) {
            return new ActivityPanoramicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_panoramic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONS: {
          if ("layout/activity_permissions_0".equals(tag)) {
            return new ActivityPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMAP: {
          if ("layout/activity_search_map_0".equals(tag)) {
            return new ActivitySearchMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERDESTINATIONADAPTER: {
          if ("layout/enter_destination_adapter_0".equals(tag)) {
            return new EnterDestinationAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_destination_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEATUREDEXPERIENCE: {
          if ("layout/fragment_featured_experience_0".equals(tag)) {
            return new FragmentFeaturedExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_featured_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREEZONE: {
          if ("layout/fragment_free_zone_0".equals(tag)) {
            return new FragmentFreeZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_zone is invalid. Received: " + tag);
        }
        // Both the tag string and the binding class must match the resource id put at the
        // LAYOUT_FRAGMENTHOME entry of the lookup table, or a valid view will be rejected.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVR: {
          if ("layout/fragment_vr_0".equals(tag)) {
            return new FragmentVrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vr is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENTERDESTINATIONADAPTER: {
          if ("layout/item_enter_destination_adapter_0".equals(tag)) {
            return new ItemEnterDestinationAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_enter_destination_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDMAPADAPTER: {
          if ("layout/item_grid_map_adapter_0".equals(tag)) {
            return new ItemGridMapAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_map_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDPAYMENTADPATER: {
          if ("layout/item_grid_payment_adpater_0".equals(tag)) {
            return new ItemGridPaymentAdpaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_payment_adpater is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDVRMAPADAPTER: {
          if ("layout/item_grid_vrmap_adapter_0".equals(tag)) {
            return new ItemGridVrmapAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_vrmap_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYRECORDADAPTER: {
          if ("layout/item_history_record_adapter_0".equals(tag)) {
            return new ItemHistoryRecordAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_record_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYRECORDNAME: {
          if ("layout/item_history_record_name_0".equals(tag)) {
            return new ItemHistoryRecordNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_record_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBUTTON: {
          if ("layout/item_home_button_0".equals(tag)) {
            return new ItemHomeButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULARSCENEADAPTER: {
          if ("layout/item_popular_scene_adapter_0".equals(tag)) {
            return new ItemPopularSceneAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popular_scene_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHAFTER: {
          if ("layout/item_search_after_0".equals(tag)) {
            return new ItemSearchAfterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_after is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch either returns or throws. Internal numbers 1 to 29 all have a case.
    return null;
  }

  /**
   * Version for a layout inflated with several root views. It performs the same id lookup and tag
   * check as the single-view method, but has no switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before views[0] is read, so it cannot throw an
    // index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // An unknown resource id again yields 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; any further views in the array are not read.
      final Object tag = views[0].getTag();
      // A known layout whose first root is untagged still throws, even though no binding would be
      // built for it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method returns null for all inputs,
    // including the 29 layouts that the single-view method binds.
    return null;
  }

  /**
   * Converts a root-view tag string back to its R.layout resource id, using 0 as the "not found"
   * value to match the convention of the internal table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly, which also keeps null out of the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initialiser. The tag map is therefore built on the first call here, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes a hit or maps a miss to 0. For example, "layout/activity_main_0" gives
    // R.layout.activity_main, while "layout/activity_main_1" gives 0, because only the exact
    // strings are keys.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a small integer variable id, taken from InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 4 comes back as null
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one fresh instance of each of five other mappers,
   * always in the same order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jaldanix.base.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table used by convertBrIdToString. Like
   * InnerLayoutIdLookup, it is only initialised on first use.
   */
  private static class InnerBrLookup {
    /**
     * Five entries with consecutive keys 0 to 4; the capacity passed to the constructor equals
     * that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Key 0 maps to "_all"; the other four keys map to variable names, kept exactly as they are
      // spelled.
      sKeys.put(0, "_all");
      sKeys.put(1, "adpter");
      sKeys.put(2, "vhm");
      sKeys.put(3, "view");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource map read by getLayoutId. Keeping it in a nested class delays
   * building the HashMap until getLayoutId first needs it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are R.layout ids, the reverse direction of
     * INTERNAL_LAYOUT_ID_LOOKUP, which goes from resource id to internal number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key here is the same literal that the matching switch case in getDataBinder accepts.
      // Changing one without the other makes getLayoutId and getDataBinder disagree about that
      // layout.
      sKeys.put("layout/activity_aboutus_0", R.layout.activity_aboutus);
      sKeys.put("layout/activity_bindmobile_0", R.layout.activity_bindmobile);
      sKeys.put("layout/activity_detailed_0", R.layout.activity_detailed);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_historical_image_0", R.layout.activity_historical_image);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mints_web_view_0", R.layout.activity_mints_web_view);
      sKeys.put("layout/activity_moresettings_0", R.layout.activity_moresettings);
      sKeys.put("layout/activity_openvip_0", R.layout.activity_openvip);
      sKeys.put("layout/activity_panoramic_0", R.layout.activity_panoramic);
      sKeys.put("layout/activity_permissions_0", R.layout.activity_permissions);
      sKeys.put("layout/activity_search_map_0", R.layout.activity_search_map);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/enter_destination_adapter_0", R.layout.enter_destination_adapter);
      sKeys.put("layout/fragment_featured_experience_0", R.layout.fragment_featured_experience);
      sKeys.put("layout/fragment_free_zone_0", R.layout.fragment_free_zone);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_vr_0", R.layout.fragment_vr);
      sKeys.put("layout/item_enter_destination_adapter_0", R.layout.item_enter_destination_adapter);
      sKeys.put("layout/item_grid_map_adapter_0", R.layout.item_grid_map_adapter);
      sKeys.put("layout/item_grid_payment_adpater_0", R.layout.item_grid_payment_adpater);
      sKeys.put("layout/item_grid_vrmap_adapter_0", R.layout.item_grid_vrmap_adapter);
      sKeys.put("layout/item_history_record_adapter_0", R.layout.item_history_record_adapter);
      sKeys.put("layout/item_history_record_name_0", R.layout.item_history_record_name);
      sKeys.put("layout/item_home_button_0", R.layout.item_home_button);
      sKeys.put("layout/item_popular_scene_adapter_0", R.layout.item_popular_scene_adapter);
      // The last of 29 entries, one for each internal layout constant, so every layout that
      // getDataBinder can bind also has a reverse entry.
      sKeys.put("layout/item_search_after_0", R.layout.item_search_after);
    }
  }
}
