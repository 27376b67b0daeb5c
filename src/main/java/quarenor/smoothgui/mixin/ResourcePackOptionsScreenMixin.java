/*
 * Hooks renderBackground of class_5375 at HEAD and TAIL. When SmoothGui.isInMenu() is false, it
 * offsets method_51448 through method_22904 by -getOffsetY() in y first and by +getOffsetY() last.
 */
package quarenor.smoothgui.mixin;

import quarenor.smoothgui.SmoothGui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_5375;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_5375.class)
public class ResourcePackOptionsScreenMixin {
    @Inject(method = "renderBackground", at = @At("HEAD"))
    private void onRenderBackground(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (SmoothGui.isInMenu()) return;

        context.method_51448().method_22904(0.0, -SmoothGui.getOffsetY(), 0);
    }

    @Inject(method = "renderBackground", at = @At("TAIL"))
    private void onRenderBackgroundEnd(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // The same check as at HEAD keeps the two hooks paired; both run or neither does, as long
        // as isInMenu() does not change in between.
        if (SmoothGui.isInMenu()) return;

        context.method_51448().method_22904(0.0, SmoothGui.getOffsetY(), 0);
    }
}
