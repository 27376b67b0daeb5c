// Stand-in for Minecraft's SoundOptionsScreen.
package net.minecraft;

public class class_443 extends class_437 {
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        draw(context, "background");
    }
}
