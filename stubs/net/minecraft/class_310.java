// Stand-in for Minecraft's MinecraftClient: joins a world unless "menu" is given, then renders 8 frames of
// each screen named.
package net.minecraft;

import java.util.List;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_437 field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /**
     * Minecraft's entry point is a separate Main class, and this main instead renders each named
     * screen eight times with delta 1.0.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        if (!List.of(args).contains("menu")) INSTANCE.field_1687 = new class_638();
        for (String screen : args) {
            if (screen.equals("menu")) continue;
            System.out.println(screen);
            INSTANCE.field_1755 = (class_437) Class.forName("net.minecraft." + screen).getDeclaredConstructor().newInstance();
            for (int frame = 0; frame < 8; frame++) {
                System.out.println("frame " + frame);
                INSTANCE.field_1755.method_47413(new class_332(), 0, 0, 1.0F);
            }
        }
    }
}
