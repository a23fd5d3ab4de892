// Stand-in for Minecraft's DyeColor: the colour it tints entities with.
package net.minecraft;

public class class_1767 {
    private final int entityColor;

    public class_1767(int entityColor) { this.entityColor = entityColor; }
    public int method_7787() { return entityColor; }
}
