// Stand-in for Minecraft's EntityModel.
package net.minecraft;

public class class_583<T extends class_1297> extends class_3879 {
    public class_583(class_630... parts) { super(parts); }
}
