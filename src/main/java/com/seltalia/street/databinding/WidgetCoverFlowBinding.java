/*
 * Binds R.layout.widget_cover_flow: bind finds the single required ViewPager under the
 * RelativeLayout root and keeps it in vpConverFlow, or throws a NullPointerException naming the id
 * when it is absent. getRoot returns the RelativeLayout for the caller to place.
 */
package com.seltalia.street.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltalia.street.R;

public final class WidgetCoverFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager vpConverFlow;

  private WidgetCoverFlowBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager vpConverFlow) {
    this.rootView = rootView;
    this.vpConverFlow = vpConverFlow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoverFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoverFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the layout root; the parent only supplies
    // LayoutParams and addView attaches on request.
    View root = inflater.inflate(R.layout.widget_cover_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoverFlowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.vp_conver_flow;
      ViewPager vpConverFlow = rootView.findViewById(id);
      if (vpConverFlow == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new WidgetCoverFlowBinding((RelativeLayout) rootView, vpConverFlow);
    }
    // With one lookup, reaching this point always means vp_conver_flow is missing, giving "Missing
    // required view with ID: <package>:id/vp_conver_flow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
