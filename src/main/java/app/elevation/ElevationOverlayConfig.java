/*
 * Reads the theme's elevation-overlay switch, overlay colour and surface colour into final fields
 * once, at construction, along with the screen density. A missing boolean attribute reads as false
 * and a missing colour reads as 0.
 */
package app.elevation;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import icu.codefluid.medicheq.R;

/** Theme values that decide whether and how an elevation overlay tints the surface color. */
public class ElevationOverlayConfig {

  public final boolean enabled;

  public final int overlayColor;
  public final int surfaceColor;

  public final float density;

  public ElevationOverlayConfig(Context context) {
    enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    density = context.getResources().getDisplayMetrics().density;
  }
}
