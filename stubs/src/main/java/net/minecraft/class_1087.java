// Stand-in for Minecraft's BakedModel: cuboids (min x, y, z, max x, y, z), drawn as their quads.
package net.minecraft;

public class class_1087 {
    final float[][] cuboids;

    public class_1087(float[]... cuboids) { this.cuboids = cuboids; }
}
