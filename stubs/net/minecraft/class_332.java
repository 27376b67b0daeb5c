// Stand-in for Minecraft's DrawContext.
package net.minecraft;

public class class_332 {
    /**
     * Holds only a matrix stack, while DrawContext also needs a client and vertex consumers.
     */
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }
}
