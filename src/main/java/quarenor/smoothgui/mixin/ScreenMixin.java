/*
 * Wraps every Screen's renderWithTooltip so that, while a world is loaded, the whole frame is
 * drawn shifted on y by the current slide offset.
 */
package quarenor.smoothgui.mixin;

import quarenor.smoothgui.SmoothGui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Both hooks below must stay paired: the HEAD hook advances the slide and applies getOffsetY on y, and the
 * TAIL hook takes it back, so renderWithTooltip leaves no net shift.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_437.class)
public class ScreenMixin {
    @Inject(method = "renderWithTooltip", at = @At("HEAD"))
    private void onRenderWithTooltip(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // With no world, neither advance nor the shift runs, so the slide state keeps whatever it
        // last held.
        if (SmoothGui.isInMenu()) return;

        // The cast through Object is needed because the mixin class is not a class_437 to the Java
        // compiler.
        SmoothGui.advance((class_437) (Object) this, delta);
        context.method_51448().method_22904(0.0, SmoothGui.getOffsetY(), 0);
    }

    @Inject(method = "renderWithTooltip", at = @At("TAIL"))
    private void onRenderWithTooltipEnd(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Skips exactly when HEAD skipped.
        if (SmoothGui.isInMenu()) return;

        // The offset is read again rather than stored, and it matches HEAD's value only because
        // nothing advances the slide in between.
        context.method_51448().method_22904(0.0, -SmoothGui.getOffsetY(), 0);
    }
}
