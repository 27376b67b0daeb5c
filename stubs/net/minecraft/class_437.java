// Stand-in for Minecraft's Screen: prints each draw with the y it is drawn at.
package net.minecraft;

public class class_437 {
    /**
     * This only calls method_25394, while Minecraft's renderWithTooltip also draws any pending
     * tooltip.
     */
    public void method_47413(class_332 context, int mouseX, int mouseY, float delta) {
        method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        draw(context, "content");
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        draw(context, "background");
    }

    static void draw(class_332 context, String what) {
        System.out.println(what + " y=" + context.method_51448().y);
    }
}
