/*
 * Holds one slide state for whatever screen is drawn: advance counts frame deltas while the same
 * screen object keeps returning and resets on another, and getOffsetY eases that count out
 * cubically.
 */
package quarenor.smoothgui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * An opening screen starts START_OFFSET pixels below its place and eases up to it over SLIDE_TICKS ticks. The
 * slide is advanced once a frame, so getOffsetY stays the same between a frame's HEAD and TAIL hooks.
 */
@Environment(EnvType.CLIENT)
public class SmoothGui {
    private static final float START_OFFSET = 40.0F;
    private static final float SLIDE_TICKS = 6.0F;

    private static class_437 lastScreen;
    private static float ticks;

    public static boolean isInMenu() {
        return class_310.method_1551().field_1687 == null;
    }

    public static float getOffsetY() {
        float left = 1.0F - ticks / SLIDE_TICKS;
        // Cubic ease-out: at ticks 3, left is 0.5 and the offset is 40 × 0.125 = 5.
        return START_OFFSET * left * left * left;
    }

    public static void advance(class_437 screen, float delta) {
        // Screens are compared by identity, and the cap keeps left at or above zero.
        ticks = screen == lastScreen ? Math.min(ticks + delta, SLIDE_TICKS) : 0.0F;
        lastScreen = screen;
    }
}
