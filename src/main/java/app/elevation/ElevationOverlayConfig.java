package app.elevation;

import android.content.Context;

import theme.ThemeAttributes;
import util.ColorResolver;

import icu.codefluid.medicheq.R;

/** Theme values that decide whether and how an elevation overlay tints the surface color. */
public class ElevationOverlayConfig {

  public final boolean enabled;

  public final int overlayColor;
  public final int surfaceColor;

  public final float density;

  /**
   * Reads the theme once at construction. If an attribute is absent, the overlay stays disabled
   * and both colors are 0. Density is the display's pixel-per-dp scale.
   */
  public ElevationOverlayConfig(Context context) {
    enabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    overlayColor = ColorResolver.getColor(context, R.attr.elevationOverlayColor, 0);
    surfaceColor = ColorResolver.getColor(context, R.attr.colorSurface, 0);
    density = context.getResources().getDisplayMetrics().density;
  }
}
