// Stand-in for Minecraft's ModelPart: one cuboid (min x, y, z, max x, y, z) turned by its yaw and pitch.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * One cuboid with no pivot, children or visibility flag, unlike Minecraft's ModelPart.
 */
public class class_630 {
    public float field_3654, field_3675;
    private final float[] cuboid;

    public class_630(float... cuboid) { this.cuboid = cuboid; }

    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        matrices.method_22903();
        // Turns about the origin by yaw and pitch only; Minecraft's ModelPart first moves to its
        // pivot and also applies roll.
        matrices.method_22907(new Quaternionf().rotationYXZ(field_3675, field_3654, 0));
        emitCuboid(matrices.method_23760().method_23761(), vertices, cuboid, color, light, overlay);
        matrices.method_22909();
    }

    static void emitCuboid(Matrix4f matrix, class_4588 vertices, float[] cuboid, int color, int light, int overlay) {
        for (int axis = 0; axis < 3; axis++) {
            for (int side = 0; side < 2; side++) {
                float[] direction = new float[3];
                direction[axis] = side * 2 - 1;
                Vector3f normal = matrix.transformDirection(new Vector3f(direction)).normalize();
                for (int corner : new int[] {0, 1, 3, 2}) {
                    float[] point = new float[3];
                    point[axis] = cuboid[axis + 3 * side];
                    point[(axis + 1) % 3] = cuboid[(axis + 1) % 3 + 3 * (corner & 1)];
                    point[(axis + 2) % 3] = cuboid[(axis + 2) % 3 + 3 * (corner >> 1)];
                    Vector3f position = matrix.transformPosition(new Vector3f(point));
                    vertices.method_22912(position.x, position.y, position.z);
                    vertices.method_39415(color);
                    vertices.method_22913(corner & 1, corner >> 1);
                    vertices.method_60796(overlay & 0xFFFF, overlay >>> 16);
                    vertices.method_22921(light & 0xFFFF, light >>> 16);
                    vertices.method_22914(normal.x, normal.y, normal.z);
                }
            }
        }
    }
}
