// Stand-in for Minecraft's LivingEntityRenderer: draws the entity's model with its texture unless it is invisible.
package net.minecraft;

public class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    private final M model;
    private final class_2960 texture;

    public class_922(class_5617.class_5618 context, M model, class_2960 texture) {
        super(context);
        this.model = model;
        this.texture = texture;
    }

    public M method_4038() { return model; }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (!entity.method_5767())
            model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_23580(texture)), light, class_4608.field_21444, -1);
    }
}
