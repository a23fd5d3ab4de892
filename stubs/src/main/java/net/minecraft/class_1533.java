// Stand-in for Minecraft's ItemFrameEntity: the stack it holds.
package net.minecraft;

public class class_1533 extends class_1297 {
    private class_1799 heldStack = class_1799.field_8037;

    public class_1533(class_1299<? extends class_1533> type, class_1937 world) { super(type, world); }
    public class_1799 method_6940() { return heldStack; }
    public void method_6935(class_1799 stack) { heldStack = stack; }
}
