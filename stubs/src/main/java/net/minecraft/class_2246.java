// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = block("air");
    public static final class_2248 field_10161 = block("oak_planks");

    private static class_2248 block(String id) {
        return new class_2248(new class_4970.class_2251()) {
            @Override
            public String toString() {
                // The game prints Block{namespace:id} instead.
                return id;
            }
        };
    }
}
