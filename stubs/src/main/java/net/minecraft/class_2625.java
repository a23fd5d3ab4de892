// Stand-in for Minecraft's SignBlockEntity: the text of its front and back.
package net.minecraft;

public class class_2625 extends class_2586 {
    private class_8242 frontText = new class_8242();
    private class_8242 backText = new class_8242();

    public class_2625(class_2338 pos, class_2680 state) { super(null, pos, state); }
    public class_8242 method_49853() { return frontText; }
    public class_8242 method_49854() { return backText; }
    public void method_49840(class_8242 text, boolean front) { if (front) frontText = text; else backText = text; }

    // Declared here, as in the game, without saving the rest of its data.
    @Override protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) { super.method_11007(nbt, lookup); }
    @Override protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) { super.method_11014(nbt, lookup); }
}
