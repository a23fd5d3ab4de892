// Stand-in for Minecraft's BannerBlock: a standing banner, turned by its rotation (0 to 15).
package net.minecraft;

public class class_2215 extends class_2185 {
    public static final class_2769<Integer> field_9924 = new class_2769<>("rotation");

    public class_2215(class_4970.class_2251 settings) { super(settings); }
}
