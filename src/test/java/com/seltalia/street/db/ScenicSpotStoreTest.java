/*
 * Checks the scenic-spot DAO from AppDatabase.instance(). Two spots are inserted and read back in
 * insertion order with their fields intact. A spot inserted again under the first one's id then
 * replaces that row instead of adding a third.
 */
package com.seltalia.street.db;

import static org.junit.Assert.assertEquals;

import com.seltalia.street.testing.AppTest;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The scenic-spot store: AppDatabase.instance().scenicSpotDao(). */
public class ScenicSpotStoreTest extends AppTest {

  @Test
  public void insertedSpotsAreQueriedBackAndASpotWithTheSameIdIsReplaced() {
    ScenicSpotDao dao = AppDatabase.instance().scenicSpotDao();
    // Both spots are given id 0, yet two rows come back with the first one's id usable below. The
    // store therefore gives each row its own id, and a null longitude and latitude are accepted.
    dao.addVRFreeZoneAll(Arrays.asList(
        new ScenicSpotBean(0, 116.39, 39.91, "故宫博物院", "https://img/1.jpg", "https://a/1", "5A"),
        new ScenicSpotBean(0, null, null, "黄山", "https://img/2.jpg", "https://a/2", "4A")));
    List<ScenicSpotBean> spots = dao.getVRFreeZoneAll();
    assertEquals(2, spots.size());
    ScenicSpotBean first = spots.get(0);
    assertEquals("故宫博物院", first.getName());
    assertEquals(116.39, first.getLongitude(), 0);
    assertEquals("https://img/1.jpg", first.getImages());
    assertEquals("https://a/1", first.getUrl());
    assertEquals("5A", first.getStarRating());
    assertEquals("黄山", spots.get(1).getName());

    // Only the name is set and the other fields are null. The count stays at 2 and the name at
    // index 0 changes, so a same-id insert overwrites.
    dao.addVRFreeZoneAll(Arrays.asList(new ScenicSpotBean(first.getId(), null, null, "颐和园", null, null, null)));
    spots = dao.getVRFreeZoneAll();
    assertEquals(2, spots.size());
    assertEquals("颐和园", spots.get(0).getName());
  }
}
