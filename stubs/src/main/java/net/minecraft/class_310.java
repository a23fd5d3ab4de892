// Stand-in for Minecraft's MinecraftClient: its baked models and its block render manager.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final class_1092 bakedModelManager = new class_1092();
    private final class_776 blockRenderManager = new class_776();

    public static class_310 method_1551() { return INSTANCE; }
    public class_1092 method_1554() { return bakedModelManager; }
    public class_776 method_1541() { return blockRenderManager; }
}
