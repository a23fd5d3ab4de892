// Stand-in for Minecraft's BannerBlockEntityRenderer: the banner part once per pattern layer, in its colour.
package net.minecraft;

public class class_823 {
    private final class_630 field_20810;

    public class_823(class_630 banner) { this.field_20810 = banner; }

    public void method_3546(class_2573 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        for (class_9307.class_9308 layer : entity.method_58122().comp_2428()) {
            class_4588 vertices = class_4722.method_33081(layer.comp_2429()).method_24145(vertexConsumers, class_1921::method_23580);
            field_20810.method_22699(matrices, vertices, light, overlay, layer.comp_2430().method_7787());
        }
    }
}
