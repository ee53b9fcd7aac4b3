package com.seltalia.street;

import static org.junit.Assert.*;

import com.seltalia.street.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test
  public void mainStarts() {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    assertNotNull(a);
  }
}
