// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }
    /**
     * An empty stack gives null here; the game returns the air item.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }
    public int method_7947() { return count; }
    public void method_7934(int amount) { count -= amount; }
    public boolean method_7960() { return item == null || count <= 0; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    @Override public String toString() { return method_7960() ? "empty" : count + " " + item; }
}
