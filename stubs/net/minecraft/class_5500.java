// Stand-in for Minecraft's SimpleOptionsScreen.
package net.minecraft;

public class class_5500 extends class_437 {
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        draw(context, "background");
    }
}
