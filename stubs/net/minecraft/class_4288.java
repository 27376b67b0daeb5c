// Stand-in for Minecraft's MouseOptionsScreen.
package net.minecraft;

public class class_4288 extends class_437 {
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        draw(context, "background");
    }
}
