// Stand-in for Minecraft's ItemFrameEntityRenderer: the frame's model unless invisible, then its item's model.
package net.minecraft;

public class class_915<T extends class_1533> extends class_897<T> {
    public class_915(class_5617.class_5618 context) { super(context); }

    public void method_3994(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_4588 vertices = vertexConsumers.getBuffer(class_1921.method_23580(class_1723.field_21668));
        if (!entity.method_5767())
            draw(class_2960.method_60655("minecraft", entity instanceof class_5915 ? "glow_item_frame" : "item_frame"), "map=false", matrices, vertices, light);
        if (!entity.method_6940().method_7960())
            draw(class_2960.method_60655("minecraft", entity.method_6940().method_7909().toString()), "inventory", matrices, vertices, light);
    }

    private void draw(class_2960 id, String variant, class_4587 matrices, class_4588 vertices, int light) {
        class_310 client = class_310.method_1551();
        client.method_1541().method_3350().method_3367(matrices.method_23760(), vertices, null,
                client.method_1554().method_4742(new class_1091(id, variant)), 1.0F, 1.0F, 1.0F, light, class_4608.field_21444);
    }
}
