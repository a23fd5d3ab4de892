// Stand-in for Minecraft's ArmorStandEntity: saves its invisible flag with its own data.
package net.minecraft;

public class class_1531 extends class_1309 {
    public class_1531(class_1299<? extends class_1531> type, class_1937 world) { super(type, world); }
    @Override protected void method_5693(class_2945.class_9222 builder) { super.method_5693(builder); }
    @Override protected void method_5652(class_2487 nbt) { nbt.method_10556("Invisible", method_5767()); }
    @Override protected void method_5749(class_2487 nbt) { method_5648(nbt.method_10577("Invisible")); }
}
