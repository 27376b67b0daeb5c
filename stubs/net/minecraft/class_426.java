// Stand-in for Minecraft's LanguageOptionsScreen.
package net.minecraft;

public class class_426 extends class_437 {
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        draw(context, "background");
    }
}
