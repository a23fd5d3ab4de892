// Stand-in for Minecraft's WallBannerBlock: a banner on a wall, turned by its facing.
package net.minecraft;

public class class_2546 extends class_2185 {
    public static final class_2769<class_2350> field_11722 = new class_2769<>("facing");

    public class_2546(class_4970.class_2251 settings) { super(settings); }
}
