// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15118 = new class_3414("entity.armor_stand.break");
    public static final class_3414 field_14729 = new class_3414("entity.phantom.bite");
    public static final class_3414 field_14869 = new class_3414("field_14869");
}
