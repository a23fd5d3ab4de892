// Stand-in for Minecraft's BannerBlockEntity: its pattern layers.
package net.minecraft;

public class class_2573 extends class_2586 {
    private final class_9307 patterns;

    public class_2573(class_2338 pos, class_2680 state, class_9307 patterns) {
        super(null, pos, state);
        this.patterns = patterns;
    }

    public class_9307 method_58122() { return patterns; }

    // Declared here, as in the game, without saving the rest of its data.
    @Override protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) { super.method_11007(nbt, lookup); }
    @Override protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) { super.method_11014(nbt, lookup); }
}
