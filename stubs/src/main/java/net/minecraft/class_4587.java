// Stand-in for Minecraft's MatrixStack: a stack of JOML matrices.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>(List.of(new class_4665(new Matrix4f())));

    public void method_22903() { stack.push(new class_4665(new Matrix4f(method_23760().method_23761()))); }
    public void method_22909() { stack.pop(); }
    public void method_46416(float x, float y, float z) { method_23760().method_23761().translate(x, y, z); }
    public void method_22905(float x, float y, float z) { method_23760().method_23761().scale(x, y, z); }
    public void method_22907(Quaternionf rotation) { method_23760().method_23761().rotate(rotation); }
    public class_4665 method_23760() { return stack.peek(); }
    /**
     * Holds only the position matrix; the game's entry also keeps a normal matrix.
     */
    public record class_4665(Matrix4f method_23761) {}
}
