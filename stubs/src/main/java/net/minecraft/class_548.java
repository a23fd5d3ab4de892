// Stand-in for Minecraft's ArmorStandArmorEntityModel: its first part, the head, follows the stand's pitch.
package net.minecraft;

public class class_548 extends class_583<class_1531> {
    public class_548(class_630... parts) { super(parts); }

    public void method_17066(class_1531 stand, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        parts[0].field_3654 = (float) Math.toRadians(stand.method_36455());
    }
}
