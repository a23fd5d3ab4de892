// Stand-in for Minecraft's BlockModelRenderer: emits a baked model's quads with the colour and light given.
package net.minecraft;

public class class_778 {
    public void method_3367(class_4587.class_4665 entry, class_4588 vertices, class_2680 state, class_1087 model,
                            float red, float green, float blue, int light, int overlay) {
        int color = 0xFF000000 | (int) (red * 255) << 16 | (int) (green * 255) << 8 | (int) (blue * 255);
        for (float[] cuboid : model.cuboids) class_630.emitCuboid(entry.method_23761(), vertices, cuboid, color, light, overlay);
    }
}
