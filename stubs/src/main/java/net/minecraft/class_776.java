// Stand-in for Minecraft's BlockRenderManager.
package net.minecraft;

public class class_776 {
    private final class_778 modelRenderer = new class_778();

    public class_778 method_3350() { return modelRenderer; }
}
