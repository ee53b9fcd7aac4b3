/*
 * Tests that PanoramicActivity, opened through startPanoramicActivity, asks its PanoramaView for
 * the right panorama for each type. open starts it from a plain host activity, builds a
 * PanoramicActivity from the intent the host recorded and runs settle. The cases are a pid in high
 * definition with its title shown, GEO coordinates in low definition, MERCATOR, WGS84 and GCJ02
 * coordinates with their coordinate-system code in middle definition, then an unknown type, GEO
 * without coordinates and an empty pid.
 */
package com.seltalia.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaView.ImageDefinition;
import com.seltalia.street.main.vr.PanoramicActivity;
import com.seltalia.street.testing.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** PanoramicActivity.startPanoramicActivity: what the panorama view is asked for by type. */
public class PanoramaTest extends AppTest {

  private static PanoramicActivity open(String name, int type, String pid, Double lon, Double lat) {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    PanoramicActivity.Companion.startPanoramicActivity(host, name, type, pid, lon, lat);
    // Robolectric records the started intent instead of launching it, so this new activity gets
    // exactly the extras the companion method put in.
    PanoramicActivity a = Robolectric.buildActivity(PanoramicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    settle();
    return a;
  }

  private static PanoramaView panorama(Activity a) {
    return a.findViewById(R.id.panorama);
  }

  @Test
  public void pidOpensThatPanoramaInHighDefinitionUnderItsName() {
    // A pid needs no coordinates, so both are null.
    PanoramicActivity a = open("故宫", PanoramicActivity.PID, "09002200121902131437434095P", null, null);
    assertEquals("09002200121902131437434095P", panorama(a).getPid());
    assertEquals(ImageDefinition.ImageDefinitionHigh, panorama(a).getPanoramaImageLevel());
    assertEquals("故宫", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    // the overlay shows the load's toast (the stand-in's key is never accepted)
    assertEquals(View.VISIBLE, a.findViewById(R.id.toast_layout).getVisibility());
    assertEquals("未认证key", ((TextView) a.findViewById(R.id.toast_view)).getText().toString());
    assertEquals(View.GONE, a.findViewById(R.id.error).getVisibility());
  }

  @Test
  public void coordinatesGoWithTheirSystemAndLevel() {
    PanoramaView geo = panorama(open("geo", PanoramicActivity.GEO, null, 116.404, 39.915));
    assertEquals(116.404, geo.getLon(), 0);
    assertEquals(39.915, geo.getLat(), 0);
    assertEquals(ImageDefinition.ImageDefinitionLow, geo.getPanoramaImageLevel());
    // Each pair is a type and the code getCoordType must report for it: MERCATOR 3, WGS84 0, GCJ02
    // 1.
    int[][] typeAndSystem = {{PanoramicActivity.MERCATOR, 3}, {PanoramicActivity.WGS84, 0}, {PanoramicActivity.GCJ02, 1}};
    for (int[] ts : typeAndSystem) {
      // The same projected numbers serve every type, since only the code and the level are
      // checked.
      PanoramaView view = panorama(open("p", ts[0], null, 12958160.0, 4825907.0));
      assertNull(view.getPid());
      assertEquals(12958160.0, view.getLon(), 0);
      assertEquals(4825907.0, view.getLat(), 0);
      assertEquals(ts[1], view.getCoordType());
      assertEquals(ImageDefinition.ImageDefinitionMiddle, view.getPanoramaImageLevel());
    }
  }

  @Test
  public void missingTypeOrCoordinatesShowNoPanoramaAndAnEmptyPidShowsTheError() {
    PanoramicActivity noType = open("none", -1, "pid", 116.4, 39.9);
    // An unknown type is only logged under the activity's tag: no pid or position is set and the
    // title stays empty.
    assertTrue(ShadowLog.getLogsForTag("PanoramicActivity").stream().anyMatch(l -> l.msg.contains("错误类型")));
    assertNull(panorama(noType).getPid());
    assertEquals(0, panorama(noType).getLon(), 0);
    assertEquals("", ((TextView) noType.findViewById(R.id.tv_title)).getText().toString());

    // GEO without coordinates reads them as 0.0: nothing is loaded
    PanoramicActivity zero = open("zero", PanoramicActivity.GEO, null, null, null);
    // With nothing loaded, the level stays middle and no toast overlay appears.
    assertEquals(ImageDefinition.ImageDefinitionMiddle, panorama(zero).getPanoramaImageLevel());
    assertEquals(View.GONE, zero.findViewById(R.id.toast_layout).getVisibility());

    PanoramicActivity empty = open("empty", PanoramicActivity.PID, "", null, null);
    // An empty pid shows the error view instead of the toast overlay.
    assertEquals(View.VISIBLE, empty.findViewById(R.id.error).getVisibility());
    assertEquals(View.GONE, empty.findViewById(R.id.toast_layout).getVisibility());
  }
}
