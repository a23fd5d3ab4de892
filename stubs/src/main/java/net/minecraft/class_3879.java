// Stand-in for Minecraft's Model: draws each of its parts.
package net.minecraft;

public class class_3879 {
    protected final class_630[] parts;

    public class_3879(class_630... parts) { this.parts = parts; }

    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        for (class_630 part : parts) part.method_22699(matrices, vertices, light, overlay, color);
    }
}
