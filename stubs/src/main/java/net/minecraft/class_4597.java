// Stand-in for Minecraft's VertexConsumerProvider: per render layer, a consumer that records each vertex.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_4597 {
    public final Map<class_1921, List<Vertex>> layers = new LinkedHashMap<>();

    public class_4588 getBuffer(class_1921 layer) {
        // Vertices are only collected per layer, in first-use order, and never drawn as the game's
        // buffers are.
        List<Vertex> vertices = layers.computeIfAbsent(layer, key -> new ArrayList<>());
        return new class_4588() {
            private Vertex last() { return vertices.get(vertices.size() - 1); }
            @Override public class_4588 method_22912(float x, float y, float z) { vertices.add(new Vertex(new float[] {x, y, z})); return this; }
            @Override public class_4588 method_1336(int r, int g, int b, int a) { return method_39415(a << 24 | r << 16 | g << 8 | b); }
            @Override public class_4588 method_39415(int argb) { last().color = argb; return this; }
            @Override public class_4588 method_22913(float u, float v) { last().uv = new float[] {u, v}; return this; }
            @Override public class_4588 method_60796(int u, int v) { last().overlay = u | v << 16; return this; }
            @Override public class_4588 method_22921(int u, int v) { last().light = u | v << 16; return this; }
            @Override public class_4588 method_22914(float x, float y, float z) { last().normal = new float[] {x, y, z}; return this; }
        };
    }

    public static class Vertex {
        public final float[] position;
        public float[] uv, normal;
        public int color, overlay, light;

        Vertex(float[] position) { this.position = position; }
        public String color() { return "(" + (color >> 16 & 255) + ", " + (color >> 8 & 255) + ", " + (color & 255) + ", " + (color >>> 24) + ")"; }
    }
}
