// Stand-in for Minecraft's TexturedRenderLayers: the sprite of a banner pattern.
package net.minecraft;

public class class_4722 {
    public static class_4730 method_33081(class_6880<class_2582> pattern) {
        class_2960 asset = pattern.comp_349().assetId();
        return new class_4730(class_2960.method_60655(asset.namespace(), "entity/banner/" + asset.path()));
    }
}
