// Stand-in for Minecraft's MatrixStack: keeps only the y translation.
package net.minecraft;

public class class_4587 {
    double y;

    /**
     * x and z are ignored and there is no push or pop, unlike MatrixStack.
     */
    public void method_22904(double x, double y, double z) {
        this.y += y;
    }
}
