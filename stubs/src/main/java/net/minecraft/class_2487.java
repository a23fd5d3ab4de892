// Stand-in for Minecraft's NbtCompound: a map of named values.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_2487 {
    private final Map<String, Object> entries = new TreeMap<>();

    public void method_10556(String key, boolean value) { entries.put(key, value); }
    public boolean method_10577(String key) { return entries.get(key) instanceof Boolean value && value; }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    /**
     * The game prints SNBT, such as {Invisible:1b}.
     */
    @Override public String toString() { return entries.toString(); }
}
