// Stand-in for Minecraft's SignBlockEntityRenderer: the model through renderSignModel, then each line of text.
package net.minecraft;

public class class_837 {
    /**
     * Always oak; Minecraft picks the texture by the sign's wood type.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("minecraft", "textures/entity/signs/oak.png");
    private static final class_2960 FONT = class_2960.method_60655("minecraft", "default/0");
    private final class_3879 model;

    public class_837(class_3879 model) { this.model = model; }

    public void method_23083(class_2625 sign, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        method_45793(matrices, light, overlay, model, vertexConsumers.getBuffer(class_1921.method_23580(TEXTURE)));
        class_2561[][] sides = {sign.method_49853().method_49877(false), sign.method_49854().method_49877(false)};
        for (int side = 0; side < 2; side++) {
            for (int line = 0; line < sides[side].length; line++) {
                String text = sides[side][line].getString();
                if (text.isBlank()) continue;
                float z = side == 0 ? 0.1F : -0.1F;
                // A black box per nonblank line stands in for the glyphs Minecraft draws.
                class_630.emitCuboid(matrices.method_23760().method_23761(), vertexConsumers.getBuffer(class_1921.method_23028(FONT)),
                        new float[] {0, -line, z, text.length() / 10F, 0.8F - line, z}, 0xFF000000, light, overlay);
            }
        }
    }

    void method_45793(class_4587 matrices, int light, int overlay, class_3879 model, class_4588 vertices) {
        model.method_2828(matrices, vertices, light, overlay, -1);
    }
}
