// Stand-in for Minecraft's ArmorStandEntityModel.
package net.minecraft;

public class class_551 extends class_548 {
    public class_551(class_630... parts) { super(parts); }

    public void method_24223(class_1531 stand, float limbAngle, float limbDistance, float tickDelta) {
        // A stand does not move its limbs.
    }
}
